/*
 * Builds a test page of slider widgets when the module loads, placing each into a host-page
 * element looked up by id. A plain horizontal slider is paired with a text box, and a change
 * listener keeps the box in step with the slider's value. The other slots wrap sliders in
 * SliderWithSpinner, some limited to a selectable minimum of 20, a maximum of 80 or both, and two
 * vertical variants share one horizontal panel. Every id passed to RootPanel.get must exist in the
 * host page, because RootPanel.get returns null for an unknown id.
 */
package net.eltero.gwt.widgets.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.slider.Slider;
import net.eltero.gwt.widgets.slider.SliderWithSpinner;
import net.eltero.gwt.widgets.slider.VerticalSlider;

/**
 * This EntryPoint is used to quickly test some components during the developing
 * phase.
 */
public class SpHWidgets
        implements EntryPoint {
    public void onModuleLoad() {

        // test horizontal slider
        HorizontalPanel slot1Panel = new HorizontalPanel();
        slot1Panel.setVerticalAlignment(HorizontalPanel.ALIGN_MIDDLE);
        slot1Panel.setStyleName("wrapperTable");

        final Slider slider = new Slider();
        slider.setValue( 50 );

        slot1Panel.add( slider );
        final TextBox value = new TextBox();
        slot1Panel.add( value );

        // The listener is added after setValue(50), so that first value is never reported to it
        // and the text box stays empty until the slider changes again.
        slider.addChangeListener( new ChangeListener() {
            public void onChange( Widget sender ) {
                value.setText( Double.toString( slider.getValue() ) );
            }
        });

        RootPanel.get("slot1").add( slot1Panel );

        // the next slot
        SliderWithSpinner sliderWithSpinner = new SliderWithSpinner();
        RootPanel.get("sliderwithspinner").add( sliderWithSpinner );

        // test setting minimum value
        Slider slider2 = new Slider();
        slider2.setSelectableMinimum( new Double( 20 ) );
        slider2.setValue( 50 );
        // The slider is fully set up before it is wrapped, so SliderWithSpinner receives it with
        // its minimum and value already in place.
        final SliderWithSpinner sliderMinValue = new SliderWithSpinner( slider2 );
        RootPanel.get( "sliderwithspinnerandminvalue" ).add( sliderMinValue );

        // test setting min/max value
        Slider slider3 = new Slider();
        slider3.setSelectableMinimum( new Double( 20 ) );
        slider3.setSelectableMaximum( new Double( 80 ) );
        slider3.setValue( 50 );
        final SliderWithSpinner minMaxSlider = new SliderWithSpinner( slider3 );
        RootPanel.get( "sliderwithminandmaxvalue" ).add( minMaxSlider );

        // test the vertical slider with spinner
        {
            // Both vertical sliders sit side by side in this panel, and the panel then goes into a
            // single slot.
            HorizontalPanel verticalSliderContainer = new HorizontalPanel();
            // default alignment for vertical slider
            final SliderWithSpinner verticalSlider = new SliderWithSpinner( new VerticalSlider() );
            verticalSliderContainer.add( verticalSlider );
    
            // vertical slider with min/max value
            {
                VerticalSlider slider4 = new VerticalSlider();
                slider4.setSelectableMinimum( new Double( 20 ) );
                slider4.setSelectableMaximum( new Double( 80 ) );
                slider4.setValue( 50 );
                final SliderWithSpinner verticalMinMaxSlider = new SliderWithSpinner( slider4 );
                verticalSliderContainer.add( verticalMinMaxSlider );
            }
            RootPanel.get( "verticalsliderwithminandmaxvalue" ).add( verticalSliderContainer );
        }
    }
}
