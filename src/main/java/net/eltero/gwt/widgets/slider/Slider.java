package net.eltero.gwt.widgets.slider;

import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.ChangeListenerCollection;
import com.google.gwt.user.client.ui.MouseListenerAdapter;
import com.google.gwt.user.client.ui.MouseListenerCollection;
import com.google.gwt.user.client.ui.SourcesChangeEvents;
import com.google.gwt.user.client.ui.Widget;

/**
 * A horizontal slider: a track with a handle that is pressed or dragged to choose a value.
 */
public class Slider
        extends Widget
        implements SourcesChangeEvents {

    protected Element handle;

    private double minValue = 0;
    private double maxValue = 100;
    private double interval = 1;
    /** Null means no limit beyond the range itself. */
    private Double selectableMinimum = null;
    private Double selectableMaximum = null;
    private double value = 0;

    private MouseListenerCollection mouseListenerCollection = new MouseListenerCollection();
    private ChangeListenerCollection changeListenerCollection = new ChangeListenerCollection();

    public Slider() {
        setElement( DOM.createDiv() );
        setStyleName( "sph-Slider" );
        handle = DOM.createDiv();
        DOM.setElementProperty( handle, "className", "sph-Slider-handle" );
        DOM.appendChild( getElement(), handle );

        mouseListenerCollection.add( new MouseListenerAdapter() {

            boolean isMouseDown = false;

            public void onMouseDown( Widget sender, int x, int y ) {
                // Capture keeps the drag going after the pointer leaves the slider.
                DOM.setCapture( getElement() );
                isMouseDown = true;
                setValueAt( x, y );
            }

            public void onMouseMove( Widget sender, int x, int y ) {
                if( isMouseDown ) {
                    setValueAt( x, y );
                }
            }

            public void onMouseUp( Widget sender, int x, int y ) {
                DOM.releaseCapture( getElement() );
                isMouseDown = false;
            }
        });
        sinkEvents( Event.ONMOUSEDOWN | Event.ONMOUSEUP | Event.ONMOUSEMOVE );
    }

    public void onBrowserEvent( Event event ) {
        super.onBrowserEvent( event );
        DOM.eventPreventDefault( event );
        mouseListenerCollection.fireMouseEvent( this, event );
    }

    /**
     * Puts the value on the nearest step from the minimum, then inside the selectable limits and
     * the range. Listeners fire only when the value changes.
     */
    public void setValue( double value ) {
        double newValue = minValue + Math.round( ( value - minValue ) / interval ) * interval;
        if( selectableMinimum != null ) {
            newValue = Math.max( newValue, selectableMinimum.doubleValue() );
        }
        if( selectableMaximum != null ) {
            newValue = Math.min( newValue, selectableMaximum.doubleValue() );
        }
        newValue = Math.min( Math.max( newValue, minValue ), maxValue );
        boolean changed = newValue != this.value;
        this.value = newValue;
        refereshDisplay();
        if( changed ) {
            changeListenerCollection.fireChange( this );
        }
    }

    public double getValue() {
        return value;
    }

    public double getInterval() {
        return interval;
    }

    /** Each of the setters below puts the current value back on a step and inside the range. */
    public void setMinValue( double minValue ) {
        this.minValue = minValue;
        setValue( value );
    }

    public void setMaxValue( double maxValue ) {
        this.maxValue = maxValue;
        setValue( value );
    }

    public void setInterval( double interval ) {
        this.interval = interval;
        setValue( value );
    }

    public void setSelectableMinimum( Double selectableMinimum ) {
        this.selectableMinimum = selectableMinimum;
        setValue( value );
    }

    public void setSelectableMaximum( Double selectableMaximum ) {
        this.selectableMaximum = selectableMaximum;
        setValue( value );
    }

    /**
     * Places the handle again from the slider's current size. A slider that is hidden while it is
     * attached measures no size, so this is called again once it shows.
     */
    public void refereshDisplay() {
        placeHandle( ( value - minValue ) / ( maxValue - minValue ) );
    }

    protected void onLoad() {
        super.onLoad();
        refereshDisplay();
    }

    /** Sets the value under the pointer, which holds the handle by its middle. */
    protected void setValueAt( int x, int y ) {
        setValue( minValue + getFraction( x, y ) * ( maxValue - minValue ) );
    }

    /** Where the pointer lies along the track, from 0 at the minimum to 1 at the maximum. */
    protected double getFraction( int x, int y ) {
        int handleWidth = DOM.getElementPropertyInt( handle, "offsetWidth" );
        return ( x - handleWidth / 2 ) / (double) ( getOffsetWidth() - handleWidth );
    }

    /** Places the handle at a fraction of the track, 0 being the minimum's end. */
    protected void placeHandle( double fraction ) {
        int handleWidth = DOM.getElementPropertyInt( handle, "offsetWidth" );
        DOM.setStyleAttribute( handle, "left", (int) ( fraction * ( getOffsetWidth() - handleWidth ) ) + "px" );
    }

    public void addChangeListener( ChangeListener listener ) {
        changeListenerCollection.add( listener );
    }

    public void removeChangeListener( ChangeListener listener ) {
        changeListenerCollection.remove( listener );
    }
}
