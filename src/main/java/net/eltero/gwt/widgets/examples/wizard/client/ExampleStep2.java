/*
 * Second wizard page, titled Step 2, that shows one fixed label and has no inputs, so isFinished
 * always returns true.
 */
package net.eltero.gwt.widgets.examples.wizard.client;

import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.wizard.impl.AbstractWizardPage;

public class ExampleStep2
			extends AbstractWizardPage
			{
	
	public ExampleStep2() {
		super("Step 2");
		}

	public Widget createWidget() {
		return new Label("This is step 2 ...");
		}
	
	/**
	 * Return true if step 2 is finished.
	 */
	public boolean isFinished() {
		return true;
		}
	
	}
