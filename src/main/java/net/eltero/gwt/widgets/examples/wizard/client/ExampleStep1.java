/*
 * Wizard page with two labelled text boxes. It counts as finished only when both are non-empty,
 * and it reports the first empty one through setErrorMessage.
 */
package net.eltero.gwt.widgets.examples.wizard.client;

import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.wizard.impl.AbstractWizardPage;

public class ExampleStep1
			extends AbstractWizardPage
			{
	
	private TextBox textBox1;
	private TextBox textBox2;
	
	public ExampleStep1() {
		super("Step 1");
		}

	public Widget createWidget() {
		FlexTable layout = new FlexTable();
		int row = 0;
		layout.setWidget( row, 0, new Label("Test Input 1") );
		// The text box fields are first assigned here, so createWidget must run before isFinished
		// or the checks below dereference null.
		layout.setWidget( row, 1, textBox1 = new TextBox() );
		addAllAvailableListeners( textBox1 );
		
		row++;
		layout.setWidget( row, 0, new Label("Test Input 2") );
		layout.setWidget( row, 1, textBox2 = new TextBox() );
		addAllAvailableListeners( textBox2 );
		return layout;
		}
	
	/**
	 * Return true if all inputs within this page are valid.
	 */
	public boolean isFinished() {
		// Only an exact empty string is rejected, so text made of spaces passes. Input 1 is
		// checked before input 2.
		if( "".equals( textBox1.getText() ) ) {
			return setErrorMessage("Please enter something into input 1");
			}
		if( "".equals( textBox2.getText() ) ) {
			return setErrorMessage("Please enter something into input 2");
			}
		return setErrorMessage( null );
		}
	
	}
