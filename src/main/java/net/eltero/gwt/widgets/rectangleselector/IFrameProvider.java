/*
 * Supplies the rectangle a RectangleSelector is kept inside, and accepts mouse listeners for that
 * area.
 */
package net.eltero.gwt.widgets.rectangleselector;

import com.google.gwt.user.client.ui.MouseListener;

public interface IFrameProvider {

	public Rectangle getRectangle();
	public void addMouseListener( MouseListener listener );
}
