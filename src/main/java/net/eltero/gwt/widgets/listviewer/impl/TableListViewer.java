/*
 * Composite that implements IListViewer but declares no members of its own.
 */
package net.eltero.gwt.widgets.listviewer.impl;

import com.google.gwt.user.client.ui.Composite;

import net.eltero.gwt.widgets.listviewer.IListViewer;

public class TableListViewer
			extends Composite
			implements IListViewer
			{
	
	}
