/*
 * Adapts an Image as the frame for a RectangleSelector. Its rectangle is the image's page position
 * and rendered size, and mouse listeners are registered on the image itself.
 */
package net.eltero.gwt.widgets.rectangleselector;

import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.MouseListener;

public class ImageFrameProvider
    implements IFrameProvider {

    private Image image;

    public ImageFrameProvider( Image image ) {
        this.image = image;
    }

    /**
     * The second point is a size, not a corner. An image at page position 10,20 rendered 320 by
     * 256 gives position (10,20) and size (320,256), read fresh on each call.
     */
    public Rectangle getRectangle() {
        return new Rectangle(
                new Point( image.getAbsoluteLeft(), image.getAbsoluteTop() ),
                new Point( image.getOffsetWidth(), image.getOffsetHeight() )
        );
    }

    public void addMouseListener( MouseListener listener ) {
        image.addMouseListener( listener );
    }
}
