package net.eltero.gwt.widgets.wizard.impl;

import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.ChangeListenerCollection;
import com.google.gwt.user.client.ui.KeyboardListenerAdapter;
import com.google.gwt.user.client.ui.SourcesChangeEvents;
import com.google.gwt.user.client.ui.SourcesKeyboardEvents;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.wizard.Wizard;
import net.eltero.gwt.widgets.wizard.WizardPage;

/**
 * A page with a title and an error message. Subclasses build the widget and say when the page is
 * finished.
 */
public abstract class AbstractWizardPage implements WizardPage {

   private String title;
   private String errorMessage = null;
   private Wizard wizard;
   private ChangeListenerCollection changeListeners = new ChangeListenerCollection();

   public AbstractWizardPage(String title) {
      this.title = title;
   }

   public String getTitle() {
      return title;
   }

   public Wizard getWizard() {
      return wizard;
   }

   public void setWizard(Wizard wizard) {
      this.wizard = wizard;
   }

   public String getErrorMessage() {
      return errorMessage;
   }

   /**
    * Keeps the message and returns true only for null, so isFinished can return the result.
    */
   protected boolean setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
      return errorMessage == null;
   }

   public boolean canFlipToNextPage() {
      return isFinished();
   }

   /**
    * Adds to the widget each listener it offers, so that every edit checks the page again and
    * tells the page's change listeners.
    */
   protected void addAllAvailableListeners(Widget widget) {
      EditListener listener = new EditListener();
      if(widget instanceof SourcesKeyboardEvents)
         ((SourcesKeyboardEvents) widget).addKeyboardListener(listener);
      if(widget instanceof SourcesChangeEvents)
         ((SourcesChangeEvents) widget).addChangeListener(listener);
   }

   public void addChangeListener(ChangeListener listener) {
      changeListeners.add(listener);
   }

   public void removeChangeListener(ChangeListener listener) {
      changeListeners.remove(listener);
   }

   private class EditListener extends KeyboardListenerAdapter implements ChangeListener {

      public void onKeyUp(Widget sender, char keyCode, int modifiers) {
         onChange(sender);
      }

      public void onChange(Widget sender) {
         isFinished();
         changeListeners.fireChange(sender);
      }
   }
}
