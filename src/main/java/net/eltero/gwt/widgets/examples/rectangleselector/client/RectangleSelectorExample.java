/*
 * Lays out a zoom slider and an image in a table and places a RectangleSelector over that image.
 * The zoom value flows from the slider into setScale, and every selector change rewrites a label
 * with the selected rectangle. The two listeners form a one-way chain: slider to selector to
 * label.
 */
package net.eltero.gwt.widgets.examples.rectangleselector.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.rectangleselector.ImageFrameProvider;
import net.eltero.gwt.widgets.rectangleselector.RectangleSelector;
import net.eltero.gwt.widgets.slider.SliderWithSpinner;
import net.eltero.gwt.widgets.slider.VerticalSlider;

public class RectangleSelectorExample
        implements EntryPoint {

    public void onModuleLoad() {

        FlexTable layout = new FlexTable();
        layout.setText( 0, 0, "Zoom" );
        layout.setText( 0, 1, "Viewport" );

        // The zoom runs from 1 to 10 in steps of 0.1, and the spinner shows one decimal to match
        // that step.
        final VerticalSlider zoomSlider = new VerticalSlider();
        zoomSlider.setMinValue( 1 );
        zoomSlider.setInterval( 0.1 );
        zoomSlider.setMaxValue( 10 );

        SliderWithSpinner sliderSpinner = new SliderWithSpinner( zoomSlider );
        sliderSpinner.setFixedDecimal(1);
        layout.setWidget( 1, 0, sliderSpinner );

        Image image = new MyImage( "someimage.png");
        image.setWidth( "320" );
        image.setHeight( "256" );
        layout.setWidget( 1, 1, image );

        final RectangleSelector selector = new RectangleSelector( new ImageFrameProvider( image ) );
        // At scale 1 the selector is 320 by 240. RectangleSelector divides the start size by the
        // scale, so a zoom of 2 gives 160 by 120.
        selector.setStartSize( 320, 240 );
        selector.setDrag(true);
        layout.setWidget( 2, 0, selector );

        final Label rectangleLabel = new Label();
        layout.setWidget( 2, 1, rectangleLabel );

        zoomSlider.addChangeListener( new ChangeListener() {
            public void onChange( Widget sender ) {
                selector.setScale( zoomSlider.getValue() );
            }
        });

        selector.addChangeListener( new ChangeListener() {
            public void onChange( Widget sender ) {
                rectangleLabel.setText( "Rectangle: " + selector.getRectangle().toString() );
            }
        });

        RootPanel.get("slot1").add( layout );

    }

    public static class MyImage extends Image {

        public MyImage( String url ) {
            super( url );
        }

        /**
         * Cancels the browser's default handling of mouse down, move and out on the image before
         * normal dispatch, so presses and drags on the image are not taken over by native image
         * dragging and still reach the selector's listeners.
         */
        public void onBrowserEvent( Event event ) {
            switch( DOM.eventGetType( event ) ) {
            case Event.ONMOUSEDOWN:
            case Event.ONMOUSEOUT:
            case Event.ONMOUSEMOVE:
                DOM.eventPreventDefault( event );
                break;
            }
            super.onBrowserEvent( event );
        }
    }
}
