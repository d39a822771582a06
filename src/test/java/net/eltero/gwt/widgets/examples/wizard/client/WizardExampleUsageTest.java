/*
 * GWT tests that drive the example wizard through StackPanelWizardWidget, once letting any stack
 * open and once keeping only the active page's stack open. Buttons, inputs and the message are
 * found by their order in the panel's DOM.
 */
package net.eltero.gwt.widgets.examples.wizard.client;

import com.google.gwt.dom.client.ButtonElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.StackPanel;

import java.util.List;

import net.eltero.gwt.widgets.slider.TestEvents;
import net.eltero.gwt.widgets.wizard.WizardPage;
import net.eltero.gwt.widgets.wizard.impl.stackpanel.StackPanelWizardWidget;

public class WizardExampleUsageTest extends GWTTestCase {

   private ExampleWizard wizard;
   private StackPanel panel;
   private boolean finished = false;

   public String getModuleName() {
      return "net.eltero.gwt.widgets.examples.wizard.WizardExampleUsage";
   }

   private void show(boolean showOnlyCurrentPage) {
      // The subclass records that finish was called and still runs the example's own finish.
      wizard = new ExampleWizard() {
         public boolean finish() {
            finished = true;
            return super.finish();
         }
      };
      StackPanelWizardWidget widget = new StackPanelWizardWidget(wizard);
      widget.setShowOnlyCurrentPage(showOnlyCurrentPage);
      panel = (StackPanel) widget.createWidget();
      RootPanel.get().add(panel);
   }

   /** The buttons in page order: Next | Back, Next | Back, Finish. */
   private ButtonElement button(int index) {
      return ButtonElement.as(TestEvents.find(panel.getElement(), "button", index));
   }

   private void type(int input, String text) {
      Element element = TestEvents.find(panel.getElement(), "input", input);
      InputElement.as(element).setValue(text);
      // Setting the value fires no event, so a key-up is dispatched for the page's listeners to
      // check the page again.
      element.dispatchEvent(Document.get().createKeyUpEvent(false, false, false, false, 'A'));
   }

   /** The first page's message, or null while it is hidden. */
   private String message() {
      NodeList<Element> divs = panel.getElement().getElementsByTagName("div");
      for(int i = 0; i < divs.getLength(); i++) {
         Element div = divs.getItem(i);
         if(div.getClassName().equals("sph-Wizard-ErrorMessage"))
            return "none".equals(div.getStyle().getDisplay()) ? null : div.getInnerText();
      }
      return null;
   }

   public void testExample() {
      show(false);
      // Button 0 is page 1's Next, disabled until the page is finished.
      assertTrue(button(0).isDisabled());
      type(0, "something");
      assertEquals("Please enter something into input 2", message());
      assertTrue(button(0).isDisabled());
      type(1, "more");
      assertNull(message());
      assertFalse(button(0).isDisabled());

      button(0).click();
      assertEquals(1, panel.getSelectedIndex());
      // Next made page 2 active, so page 1's input is disabled.
      assertTrue(InputElement.as(TestEvents.find(panel.getElement(), "input", 0)).isDisabled());
      // Any page may be opened to look at it, while page 2 stays the active one.
      panel.showStack(0);
      // With showOnlyCurrentPage false, showStack opens page 1 without changing which page is
      // active.
      assertEquals(0, panel.getSelectedIndex());
      button(1).click();
      // Button 1 is page 2's Back, which makes page 1 active; its stack was already open.
      assertEquals(0, panel.getSelectedIndex());
      // The text typed earlier survives the trip to page 2 and back.
      assertEquals("something", TestEvents.text(panel.getElement(), 0));

      button(0).click();
      button(2).click();
      // Next on page 1, then button 2, page 2's Next, reach the last page.
      assertEquals(2, panel.getSelectedIndex());
      assertFalse(button(4).isDisabled());
      button(4).click();
      assertTrue(finished);
   }

   public void testOnlyActivePageAndEnds() {
      show(true);
      List<WizardPage> pages = wizard.getWizardPages();
      assertNull(wizard.getPrevWizardPage(pages.get(0)));
      assertEquals(pages.get(1), wizard.getNextWizardPage(pages.get(0)));
      assertEquals(pages.get(1), wizard.getPrevWizardPage(pages.get(2)));
      assertNull(wizard.getNextWizardPage(pages.get(2)));
      // Page 1 has Next, page 2 has Back and Next, and page 3 has Back and Finish: five buttons.
      assertEquals(5, panel.getElement().getElementsByTagName("button").getLength());
      assertEquals("Finish", button(4).getInnerText());

      // Pages 2 and 3 are finished, but their buttons wait until they are active.
      for(int i = 1; i < 5; i++)
         assertTrue(button(i).isDisabled());
      panel.showStack(2);
      // With showOnlyCurrentPage true, the overridden showStack ignores any index but the active
      // one, so page 1 stays open.
      assertEquals(0, panel.getSelectedIndex());
   }
}
