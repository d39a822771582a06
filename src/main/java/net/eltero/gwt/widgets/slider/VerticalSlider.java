/*
 * Turns the slider upright: both hooks measure heights and subtract from 1, so the maximum sits at
 * the top.
 */
package net.eltero.gwt.widgets.slider;

import com.google.gwt.user.client.DOM;

/**
 * A slider that runs up and down, with the minimum at the bottom.
 */
public class VerticalSlider
        extends Slider {

    public VerticalSlider() {
        addStyleName( "sph-VerticalSlider" );
    }

    protected double getFraction( int x, int y ) {
        int handleHeight = DOM.getElementPropertyInt( handle, "offsetHeight" );
        // A pointer half the handle's height from the top gives 1 - 0 / travel = 1, the maximum.
        return 1 - ( y - handleHeight / 2 ) / (double) ( getOffsetHeight() - handleHeight );
    }

    protected void placeHandle( double fraction ) {
        int handleHeight = DOM.getElementPropertyInt( handle, "offsetHeight" );
        DOM.setStyleAttribute( handle, "top", (int) ( ( 1 - fraction ) * ( getOffsetHeight() - handleHeight ) ) + "px" );
    }
}
