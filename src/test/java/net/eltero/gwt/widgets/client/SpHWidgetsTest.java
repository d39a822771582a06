/*
 * GWT tests of the slider widgets: one loads the demo module into its page slots and checks what
 * it shows, and the others build sliders directly to check stepping, clamping, listener firing,
 * mouse handling and the spinner.
 */
package net.eltero.gwt.widgets.client;

import com.google.gwt.dom.client.ButtonElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.slider.Slider;
import net.eltero.gwt.widgets.slider.SliderWithSpinner;
import net.eltero.gwt.widgets.slider.TestEvents;
import net.eltero.gwt.widgets.slider.VerticalSlider;

public class SpHWidgetsTest extends GWTTestCase {

    public String getModuleName() {
        return "net.eltero.gwt.widgets.SpHWidgets";
    }

    public void testPage() {
        // onModuleLoad and the assertions below look up these slots by id through RootPanel.get,
        // so each gets a div in the body first.
        String[] ids = { "slot1", "sliderwithspinner", "sliderwithspinnerandminvalue",
                "sliderwithminandmaxvalue", "verticalsliderwithminandmaxvalue" };
        for( int i = 0; i < ids.length; i++ ) {
            Element div = Document.get().createDivElement();
            div.setId( ids[i] );
            Document.get().getBody().appendChild( div );
        }
        new SpHWidgets().onModuleLoad();

        // The first slider's box stays empty until the mouse moves the slider.
        Element slot1 = RootPanel.get( "slot1" ).getElement();
        Element slider = TestEvents.find( slot1, "div", 0 );
        assertEquals( "", TestEvents.text( slot1, 0 ) );
        // A pointer 195 pixels in, with the 10 pixel handle and 190 pixels of travel, gives (195 -
        // 5) / 190 = 1, the maximum.
        TestEvents.mouse( slider, "mousedown", slider.getAbsoluteLeft() + 5 + 190, slider.getAbsoluteTop() + 5 );
        TestEvents.mouse( slider, "mouseup", slider.getAbsoluteLeft() + 5 + 190, slider.getAbsoluteTop() + 5 );
        assertEquals( "100", TestEvents.text( slot1, 0 ) );

        // The spinners show each slider's value, and typing keeps it within 20 to 80.
        Element minMax = RootPanel.get( "sliderwithminandmaxvalue" ).getElement();
        assertEquals( "50", TestEvents.text( minMax, 0 ) );
        TestEvents.enter( TestEvents.find( minMax, "input", 0 ), "95" );
        // 95 lies above this slider's upper limit, so the value becomes 80 and the text is shown
        // again as 80.
        assertEquals( "80", TestEvents.text( minMax, 0 ) );
        Element vertical = RootPanel.get( "verticalsliderwithminandmaxvalue" ).getElement();
        assertEquals( "0", TestEvents.text( vertical, 0 ) );
        assertEquals( "50", TestEvents.text( vertical, 1 ) );
    }

    public void testValueStaysOnStepAndInsideRange() {
        Slider zoom = new VerticalSlider();
        zoom.setMinValue( 1 );
        // The value 0 stays 0 after stepping, 1 + round(-1) * 1, then clamps up to the new minimum
        // 1.
        assertEquals( 1.0, zoom.getValue(), 0 );
        zoom.setInterval( 0.1 );
        zoom.setMaxValue( 10 );
        zoom.setValue( 3.33 );
        // 1 + round(2.33 / 0.1) * 0.1 = 1 + 23 * 0.1, which floating point makes only near 3.3,
        // hence the tolerance.
        assertEquals( 3.3, zoom.getValue(), 1e-9 );
        zoom.setValue( 12 );
        // 12 lies on a step but above the maximum, so the range clamp gives 10.
        assertEquals( 10.0, zoom.getValue(), 0 );

        Slider slider = new Slider();
        slider.setSelectableMinimum( new Double( 20 ) );
        // Setting the limit runs setValue on 0 again, and the limit raises it to 20.
        assertEquals( 20.0, slider.getValue(), 0 );
        slider.setSelectableMaximum( new Double( 80 ) );
        slider.setValue( 90 );
        assertEquals( 80.0, slider.getValue(), 0 );
        slider.setSelectableMaximum( null );
        slider.setValue( 90 );
        assertEquals( 90.0, slider.getValue(), 0 );
    }

    public void testListenersFireOnlyOnChange() {
        final int[] calls = { 0 };
        ChangeListener listener = new ChangeListener() {
            public void onChange( Widget sender ) {
                calls[0]++;
            }
        };
        Slider slider = new Slider();
        slider.addChangeListener( listener );
        slider.setValue( 50 );
        slider.setValue( 50.2 );
        // 50 changes the value from 0 and fires; 50.2 rounds back onto 50, so nothing changes and
        // nothing fires.
        assertEquals( 1, calls[0] );
        slider.removeChangeListener( listener );
        slider.setValue( 60 );
        assertEquals( 1, calls[0] );
    }

    public void testMousePressAndDrag() {
        Slider slider = new Slider();
        VerticalSlider vertical = new VerticalSlider();
        RootPanel.get().add( slider );
        RootPanel.get().add( vertical );
        Element element = slider.getElement();
        int left = slider.getAbsoluteLeft();
        int y = slider.getAbsoluteTop() + 5;

        // The handle is 10 pixels wide, so the track's 200 pixels give 190 of travel.
        TestEvents.mouse( element, "mousedown", left + 5 + 95, y );
        // Relative x 100 gives (100 - 5) / 190 = 0.5, so the value is 50 and the handle's left is
        // 0.5 * 190 = 95px.
        assertEquals( 50.0, slider.getValue(), 0 );
        assertEquals( "95px", slider.getElement().getFirstChildElement().getStyle().getLeft() );
        TestEvents.mouse( element, "mousemove", left - 50, y );
        // A pointer left of the track gives a negative fraction, which the range clamp turns into
        // 0.
        assertEquals( 0.0, slider.getValue(), 0 );
        TestEvents.mouse( element, "mouseup", left - 50, y );
        TestEvents.mouse( element, "mousemove", left + 100, y );
        // After mouseup the listener's pressed flag is false, so moves no longer set the value.
        assertEquals( 0.0, slider.getValue(), 0 );

        // The vertical slider has its maximum at the top.
        TestEvents.mouse( vertical.getElement(), "mousedown", vertical.getAbsoluteLeft() + 5, vertical.getAbsoluteTop() + 5 );
        TestEvents.mouse( vertical.getElement(), "mouseup", vertical.getAbsoluteLeft() + 5, vertical.getAbsoluteTop() + 5 );
        // y 5 is half the handle's height down, so the fraction is 1 - 0 = 1: value 100, handle
        // top 0px.
        assertEquals( 100.0, vertical.getValue(), 0 );
        assertEquals( "0px", vertical.getElement().getFirstChildElement().getStyle().getTop() );
    }

    public void testSpinnerButtonsAndText() {
        SliderWithSpinner spinner = new SliderWithSpinner();
        RootPanel.get().add( spinner );
        Element element = spinner.getElement();
        ButtonElement.as( TestEvents.find( element, "button", 0 ) ).click();
        // Button 0 is the up arrow, which adds one interval of 1 to the starting 0.
        assertEquals( 1.0, spinner.getSlider().getValue(), 0 );
        assertEquals( "1", TestEvents.text( element, 0 ) );
        // Text that is not a number leaves the slider as it was.
        TestEvents.enter( TestEvents.find( element, "input", 0 ), "abc" );
        assertEquals( "1", TestEvents.text( element, 0 ) );
        ButtonElement.as( TestEvents.find( element, "button", 1 ) ).click();
        // Button 1 steps down by the interval, back to 0.
        assertEquals( "0", TestEvents.text( element, 0 ) );
    }
}
