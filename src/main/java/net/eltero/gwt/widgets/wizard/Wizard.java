package net.eltero.gwt.widgets.wizard;

import java.util.List;

/**
 * A sequence of pages that ends in finish or cancel.
 */
public interface Wizard {

   /** Called once by the wizard widget, before it shows the pages. */
   public void addPages();

   public List<WizardPage> getWizardPages();

   /** Null on the last page. */
   public WizardPage getNextWizardPage(WizardPage page);

   /** Null on the first page. */
   public WizardPage getPrevWizardPage(WizardPage page);

   public boolean canFinish();

   public boolean finish();

   public void cancel();
}
