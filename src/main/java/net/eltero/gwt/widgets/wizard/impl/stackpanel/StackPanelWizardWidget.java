package net.eltero.gwt.widgets.wizard.impl.stackpanel;

import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.StackPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

import net.eltero.gwt.widgets.wizard.Wizard;
import net.eltero.gwt.widgets.wizard.WizardPage;
import net.eltero.gwt.widgets.wizard.WizardWidget;

/**
 * Shows a wizard in a stack panel, one stack a page under its title. Only the active page's
 * controls are enabled.
 */
public class StackPanelWizardWidget implements WizardWidget {

   private Wizard wizard;
   private List<WizardPageWrapper> wrappers = new ArrayList<WizardPageWrapper>();
   private int activeIndex = 0;
   private boolean showOnlyCurrentPage = true;
   private StackPanel stackPanel;

   public StackPanelWizardWidget(Wizard wizard) {
      this.wizard = wizard;
      wizard.addPages();
      for(WizardPage page : wizard.getWizardPages()) {
         final WizardPageWrapper wrapper = new WizardPageWrapper(this, page);
         wrappers.add(wrapper);
         page.addChangeListener(new ChangeListener() {
            public void onChange(Widget sender) {
               wrapper.updateButtons();
               wrapper.updateMessage();
            }
         });
      }
   }

   /**
    * True keeps every stack but the active page's closed; false lets the user open any page's
    * stack to look at it.
    */
   public void setShowOnlyCurrentPage(boolean showOnlyCurrentPage) {
      this.showOnlyCurrentPage = showOnlyCurrentPage;
   }

   public Widget createWidget() {
      stackPanel = new StackPanel() {
         public void showStack(int index) {
            if(!showOnlyCurrentPage || index == activeIndex)
               super.showStack(index);
         }
      };
      for(WizardPageWrapper wrapper : wrappers)
         stackPanel.add(wrapper.createWidget(), wrapper.getWizardPage().getTitle());
      setActivePage(0);
      return stackPanel;
   }

   /** Makes the page at the index the active one and opens its stack. */
   private void setActivePage(int index) {
      wrappers.get(activeIndex).setActive(false);
      activeIndex = index;
      wrappers.get(activeIndex).setActive(true);
      stackPanel.showStack(activeIndex);
   }

   public void handleNextClick() {
      setActivePage(activeIndex + 1);
   }

   public void handlePrevClick() {
      setActivePage(activeIndex - 1);
   }

   public void handleFinishClick() {
      wizard.finish();
   }
}
