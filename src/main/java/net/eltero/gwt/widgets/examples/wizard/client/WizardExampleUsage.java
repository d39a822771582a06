/*
 * Shows the example wizard through a StackPanelWizardWidget in the host element with id slot1,
 * with setShowOnlyCurrentPage turned off.
 */
package net.eltero.gwt.widgets.examples.wizard.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.RootPanel;

import net.eltero.gwt.widgets.wizard.impl.stackpanel.StackPanelWizardWidget;

public class WizardExampleUsage
        implements EntryPoint {

    public void onModuleLoad() {

        StackPanelWizardWidget wizardWidget = new StackPanelWizardWidget( new ExampleWizard() );
        // Turned off before createWidget is called, so the widget is built with that setting.
        wizardWidget.setShowOnlyCurrentPage(false);

        RootPanel.get("slot1").add( wizardWidget.createWidget() );
    }

}
