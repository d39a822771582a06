/*
 * Third wizard page, titled Step 3, that shows one fixed label and has no inputs, so isFinished
 * always returns true.
 */
package net.eltero.gwt.widgets.examples.wizard.client;

import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.wizard.impl.AbstractWizardPage;

public class ExampleStep3
			extends AbstractWizardPage
			{
	
	public ExampleStep3() {
		super("Step 3");
		}

	public Widget createWidget() {
		return new Label("And of course step 3 ;)");
		}
	
	/**
	 * Return true if step 3 is finished.
	 */
	public boolean isFinished() {
		return true;
		}
	
	}
