/*
 * GWT test of a slider with spinner placed in a tab that is hidden at first, checking that the
 * handle is placed only once its tab shows.
 */
package net.eltero.gwt.widgets.examples.slider.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TabPanel;

import net.eltero.gwt.widgets.slider.SliderWithSpinner;
import net.eltero.gwt.widgets.slider.TestEvents;

public class SliderInTabExampleTest extends GWTTestCase {

    public String getModuleName() {
        return "net.eltero.gwt.widgets.examples.slider.SliderInTabExample";
    }

    public void testSliderIsPlacedWhenItsTabOpens() {
        Element div = Document.get().createDivElement();
        div.setId( "slot1" );
        Document.get().getBody().appendChild( div );
        new SliderInTabExample().onModuleLoad();

        TabPanel tabs = (TabPanel) RootPanel.get( "slot1" ).getWidget( 0 );
        SliderWithSpinner spinner = (SliderWithSpinner) ( (HorizontalPanel) tabs.getWidget( 1 ) ).getWidget( 0 );
        Element slider = spinner.getSlider().getElement();
        // While its tab is hidden the slider measures no width, so the handle stays at the start.
        TestEvents.enter( TestEvents.find( spinner.getElement(), "input", 0 ), "50" );
        // While hidden, the slider and its handle measure 0, so placeHandle writes 0.5 * (0 - 0) =
        // 0px although the value is 50.
        assertEquals( "0px", slider.getFirstChildElement().getStyle().getLeft() );

        tabs.selectTab( 1 );
        // Once the tab shows, the handle is placed again: half of 190 pixels of travel is 95px.
        assertEquals( "95px", slider.getFirstChildElement().getStyle().getLeft() );
        TestEvents.mouse( slider, "mousedown", slider.getAbsoluteLeft() + 5, slider.getAbsoluteTop() + 5 );
        TestEvents.mouse( slider, "mouseup", slider.getAbsoluteLeft() + 5, slider.getAbsoluteTop() + 5 );
        // A press at half the handle's width in gives fraction 0, and the spinner's text follows
        // with 0.
        assertEquals( "0", TestEvents.text( spinner.getElement(), 0 ) );
    }
}
