/*
 * Wraps one wizard page in a vertical panel that holds the page's own widget, a hidden error label
 * and a row of buttons, and passes button clicks on to the wizard widget. createWidget builds that
 * panel once and caches it. setActive, updateButtons and updateMessage then keep the panel in step
 * with the page's state. Activation enables or disables each focusable widget inside the page's
 * widget, swaps the panel's style and recomputes which buttons may be pressed. updateMessage and
 * setActive use fields that only createWidget sets, so createWidget must run first.
 */
package net.eltero.gwt.widgets.wizard.impl.stackpanel;

import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.FocusWidget;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

import net.eltero.gwt.widgets.wizard.WizardPage;
import net.eltero.gwt.widgets.wizard.WizardWidget;

public class WizardPageWrapper {

   private WizardPage wizardPage;
   
   private WizardWidget wizardWidget;
   
   VerticalPanel panel;
   
   private Button nextButton;
   private Button prevButton;
   private Label errorMessage;
   private boolean isActive = false;
   private Widget wizardPageWidget;
   private Button finishButton;

   public WizardPageWrapper(WizardWidget wizardWidget,WizardPage wizardPage) {
      this.wizardWidget = wizardWidget;
      this.wizardPage = wizardPage;
   }

   /**
    * A button is enabled only while this page is active. Next also needs the page to allow
    * flipping, and Finish also needs the whole wizard to allow finishing. The null checks cover
    * buttons that createWidget did not create; for example, a page with no previous page has no
    * Back button.
    */
   public void updateButtons() {
      if(nextButton!=null)
         nextButton.setEnabled(isActive && wizardPage.canFlipToNextPage());
      if(finishButton!=null)
         finishButton.setEnabled(isActive && wizardPage.getWizard().canFinish());
      if(prevButton!=null)
         prevButton.setEnabled(isActive);
   }

   /**
    * A null message from the page hides the label; any other text, even an empty string, is shown.
    */
   public void updateMessage() {
      String errorMessage = wizardPage.getErrorMessage();
      if(errorMessage!=null) {
         this.errorMessage.setText(errorMessage);
         this.errorMessage.setVisible(true);
      } else {
         this.errorMessage.setVisible(false);
         
      }
   }
   
   public WizardPage getWizardPage() {
      return wizardPage;
   }
   
   /**
    * updateButtons runs last so that the buttons reflect the new active flag.
    */
   public void setActive(boolean isActive) {
      this.isActive = isActive;
      setRecursiveActive(this.wizardPageWidget,isActive);
      if(isActive) {
         panel.setStyleName("sph-Wizard-StackPanel-active");
      } else {
         panel.setStyleName("sph-Wizard-StackPanel");
      }
      updateButtons();
   }

   
   /** Enables or disables every focusable widget in the given widget tree. */
   protected void setRecursiveActive(Widget widget,boolean active) {
      if(widget instanceof FocusWidget) {
         FocusWidget focusWidget = (FocusWidget) widget;
         focusWidget.setEnabled(active);
         if(!active) {
            widget.addStyleName("sph-Wizard-disabled");
         } else {
            widget.removeStyleName("sph-Wizard-disabled");
         }
      }
      // This check is separate from the FocusWidget branch, so a widget that is both gets enabled
      // or disabled itself and has its children visited as well.
      if(widget instanceof HasWidgets) {
         HasWidgets hasWidgets = (HasWidgets) widget;
         for(Iterator i = hasWidgets.iterator(); i.hasNext();) {
            Widget w = (Widget) i.next();
            setRecursiveActive(w, active);
         }
      }
   }
   
   public Widget createWidget() {
      // Returning the cached panel stops repeated calls from creating a second page widget and
      // duplicate buttons.
      if(this.panel!=null)
         return panel;
      this.panel = new VerticalPanel();
      panel.setHorizontalAlignment(VerticalPanel.ALIGN_CENTER);
      this.wizardPageWidget = this.wizardPage.createWidget();
      panel.add(wizardPageWidget);
      errorMessage = new Label();
      panel.add(errorMessage);
      errorMessage.setVisible(false);
      errorMessage.setStyleName("sph-Wizard-ErrorMessage");
      HorizontalPanel buttons = new HorizontalPanel();
      WizardPage prevPage = this.wizardPage.getWizard().getPrevWizardPage(this.wizardPage);
      if(prevPage!=null) {
         prevButton = new Button("Back");
         buttons.add(prevButton);
         prevButton.addClickListener(new ClickListener() {
            public void onClick(Widget sender) {
               wizardWidget.handlePrevClick();               
            }
         });
      }
      // Exactly one of Next or Finish is added. A page with no following page gets Finish instead
      // of Next.
      WizardPage nextPage = this.wizardPage.getWizard().getNextWizardPage(this.wizardPage);
      if(nextPage!=null) {
         nextButton = new Button("Next");
         buttons.add(nextButton);
         nextButton.addClickListener(new ClickListener() {
            public void onClick(Widget sender) {
               wizardWidget.handleNextClick();
            }
         });
      } else {
         finishButton = new Button("Finish");
         buttons.add(finishButton);
         finishButton.addClickListener(new ClickListener() {
            public void onClick(Widget sender) {
               wizardWidget.handleFinishClick();
            }
         });
      }
      panel.add(buttons);
      panel.setCellHorizontalAlignment(buttons, VerticalPanel.ALIGN_RIGHT);
      // The wrapper's panel starts inactive. setActive already calls updateButtons, so the next
      // line repeats that refresh.
      setActive(false);
      updateButtons();
      updateMessage();
      return panel;
   }
}
