package net.eltero.gwt.widgets.listviewer;

/**
 * An IContentProvider provides content to an IListViewer.
 */
public interface IContentProvider {
}
