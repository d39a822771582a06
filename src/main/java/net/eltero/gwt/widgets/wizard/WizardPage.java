package net.eltero.gwt.widgets.wizard;

import com.google.gwt.user.client.ui.SourcesChangeEvents;
import com.google.gwt.user.client.ui.Widget;

/**
 * One page of a wizard. Its change listeners are told of each edit of its controls.
 */
public interface WizardPage extends SourcesChangeEvents {

   public String getTitle();

   public Widget createWidget();

   public boolean isFinished();

   public boolean canFlipToNextPage();

   /** Null when the page has nothing to report. */
   public String getErrorMessage();

   public Wizard getWizard();

   public void setWizard(Wizard wizard);
}
