package net.eltero.gwt.widgets.wizard;

/**
 * Shows a wizard and moves through its pages when a page's buttons are pressed.
 */
public interface WizardWidget {

   public void handleNextClick();

   public void handlePrevClick();

   public void handleFinishClick();
}
