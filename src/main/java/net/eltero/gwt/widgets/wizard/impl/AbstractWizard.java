/*
 * Stores pages in a list in the order addPage receives them, links each page back to this wizard,
 * and finds a page's neighbours by list position.
 */
package net.eltero.gwt.widgets.wizard.impl;

import java.util.ArrayList;
import java.util.List;

import net.eltero.gwt.widgets.wizard.Wizard;
import net.eltero.gwt.widgets.wizard.WizardPage;

/**
 * Keeps the pages in the order they are added.
 */
public abstract class AbstractWizard implements Wizard {

   private List<WizardPage> pages = new ArrayList<WizardPage>();

   public void addPage(WizardPage page) {
      page.setWizard(this);
      pages.add(page);
   }

   public List<WizardPage> getWizardPages() {
      return pages;
   }

   public WizardPage getNextWizardPage(WizardPage page) {
      // A page not in the list has index -1, so this returns the first page, or null when there
      // are no pages.
      int index = pages.indexOf(page) + 1;
      return index < pages.size() ? pages.get(index) : null;
   }

   public WizardPage getPrevWizardPage(WizardPage page) {
      int index = pages.indexOf(page) - 1;
      return index >= 0 ? pages.get(index) : null;
   }

   /** True when every page is finished. */
   public boolean canFinish() {
      for(WizardPage page : pages) {
         if(!page.isFinished())
            return false;
      }
      return true;
   }
}
