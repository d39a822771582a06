/*
 * Marker interface with no methods, implemented by TableListViewer.
 */
package net.eltero.gwt.widgets.listviewer;

public interface IListViewer {
}
