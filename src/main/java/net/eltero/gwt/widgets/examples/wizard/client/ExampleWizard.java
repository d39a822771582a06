/*
 * Wizard made of the three example steps, added in the order 1, 2, 3. Its finish always returns
 * false and its cancel does nothing.
 */
package net.eltero.gwt.widgets.examples.wizard.client;

import net.eltero.gwt.widgets.wizard.impl.AbstractWizard;

public class ExampleWizard
			extends AbstractWizard
			{
	
	public void addPages() {
		addPage( new ExampleStep1() );
		addPage( new ExampleStep2() );
		addPage( new ExampleStep3() );
		}
	
	public boolean finish() {
		return false;
		}
	
	public void cancel() {
		}
	
	}
