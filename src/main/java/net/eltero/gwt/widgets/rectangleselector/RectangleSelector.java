/*
 * Draws a span as a movable, scalable rectangle over a frame supplied by an IFrameProvider and
 * keeps it inside that frame. One mouse listener, registered on both the frame and this widget,
 * turns presses and moves into new centre positions. With clicking on, a press on the frame
 * recentres the rectangle. With dragging on, a press on the rectangle itself moves it by the
 * pointer's offset. The centre is held in page coordinates; setCenter and setScale clamp it
 * through verifyCenter, fire change listeners when it changed, and redraw through updateDisplay.
 * onLoad must run before dragging, getCenter or setScale, since it sets the centre they
 * dereference.
 */
package net.eltero.gwt.widgets.rectangleselector;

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
 * A component that on top of a given image allows to be displayed (moved
 * around, scaled).
 *
 */
public class RectangleSelector
        extends Widget
        implements SourcesChangeEvents {

    /**
     * The widget's own element; its position and size are written to its inline style.
     */
    private Element span;
    private IFrameProvider frame;

    /**
     * Centre in page coordinates. It is null until onLoad or the first setCenter, and
     * updateDisplay draws nothing while it is null.
     */
    private Point center = null;
    /**
     * Size at scale 1; actualSize is this divided by scale.
     */
    private Point startSize = new Point( 100, 100 );

    /**
     * Zoom divisor; values above 1 shrink the rectangle.
     */
    double scale = 1;
    private boolean doDrag = false;
    /**
     * When on, pressing or holding the button on the frame moves the centre to the pointer.
     */
    private boolean doClick = true;
    
    /**
     * Holds the shared mouse listener so that this widget's own browser events can be dispatched
     * to it.
     */
    private MouseListenerCollection mouseListenerCollection = new MouseListenerCollection();
    private ChangeListenerCollection changeListenerCollection = new ChangeListenerCollection();
    
    /** The actual size after applying the scale */
    private Point actualSize = new Point( 100, 100 );

    public RectangleSelector( IFrameProvider frame ) {
        this.frame = frame;

        this.span = DOM.createSpan();
        setElement( span );
        setStyleName( "sph-RectangleSelector" );
        DOM.setInnerHTML( span, "&nbsp;" );
        {
            // One instance serves both the frame and the selector, so its drag state is shared
            // between them; sender tells which one was pressed.
            MouseListenerAdapter listener = new MouseListenerAdapter() {

                // Moves are ignored unless the button went down on the frame or on the selector.
                boolean isMouseDown = false;
                /** The center point at mouse down and start of drag. */
                Point startpos = null;
                /** The position of the mouse at the start of the drag. */
                Point lastpos = null;

                public void onMouseDown( Widget sender, int x, int y ) {
                    // Capturing keeps move and up events coming to the pressed element even when
                    // the pointer leaves it, so a drag ends in onMouseUp.
                    DOM.setCapture(sender.getElement());
                    isMouseDown = true;
                    if( doDrag ) {
                        if( sender == RectangleSelector.this ) {
                            // Copies the centre and the absolute pointer position. The centre must
                            // be non-null here, so dragging needs onLoad to have run.
                            startpos = new Point( center.getX(), center.getY() );
                            lastpos = new Point( sender.getAbsoluteLeft() + x, sender.getAbsoluteTop() + y );
                        } else if( doClick ) {
                            // With dragging on, a press on the frame rather than on the rectangle
                            // still recentres if clicking is on.
                            setRelativeCenter( sender, x, y );
                        }
                    } else if( doClick ) {
                        setRelativeCenter( sender, x, y );
                    }
                }

                public void onMouseMove( Widget sender, int x, int y ) {
                    if( !isMouseDown ) {
                        return;
                    }

                    // lastpos is set only while dragging the rectangle; otherwise, with click on, a
                    // held button keeps recentering on the pointer.
                    if( lastpos != null ) {
                        // Example: a drag starts with centre (200,150) and the pointer at
                        // (210,160); a move to (230,170) gives centre (220,160) before clamping.
                        int absx = x+sender.getAbsoluteLeft();
                        int absy = y+sender.getAbsoluteTop();
                        setCenter(
                                startpos.getX() + ( absx - lastpos.getX() ),
                                startpos.getY() + ( absy - lastpos.getY() ) );
                    } else if( doClick ) {
                        setRelativeCenter( sender, x, y );
                    }
                }

                public void onMouseUp( Widget sender, int x, int y ) {
                    // Clearing lastpos ends the drag, so later moves with the button held take the
                    // click path instead.
                    lastpos = null;
                    DOM.releaseCapture( sender.getElement() );
                    isMouseDown = false;
                }
            };
            this.mouseListenerCollection.add(listener);
            // Registering on the frame lets presses on the frame outside the rectangle reach the
            // same listener.
            frame.addMouseListener( listener );
        }

        // The browser delivers these events to onBrowserEvent only after they are sunk.
        sinkEvents( Event.ONMOUSEDOWN | Event.ONMOUSEUP | Event.ONMOUSEMOVE );
    }

    public void onBrowserEvent( Event event ) {
        super.onBrowserEvent( event );
        // The default action is cancelled for every sunk event before the listener sees it. The
        // listener gets this widget as sender, which onMouseDown checks to start a drag.
        DOM.eventPreventDefault( event );
        mouseListenerCollection.fireMouseEvent( this, event );
    }

    /**
     * A change is fired only for a different scale, but the display is redrawn either way. The
     * centre must already be set, because verifyCenter reads it.
     */
    public void setScale( double scale ) {
        if( this.scale != scale ) {
            this.scale = scale;
            calculateActualSize();
            verifyCenter();
            changeListenerCollection.fireChange(this);
        }
        updateDisplay();
    }

    public void setRelativeCenter( Widget sender, int x, int y ) {
        setCenter( sender.getAbsoluteLeft() + x, sender.getAbsoluteTop() + y );
    }

    /**
     * Listeners fire only if the centre differs after clamping, so a request that clamps back to
     * the old point fires nothing.
     */
    public void setCenter( int x, int y ) {
        if( center == null ) {
            center = new Point();
        }
        int oldX = center.getX();
        int oldY = center.getY();
        center.setX( x );
        center.setY( y );
        verifyCenter();
        if( center.getX() != oldX || center.getY() != oldY ) {
            changeListenerCollection.fireChange(this);
        }
        updateDisplay();
    }

    public void setDrag( boolean drag ) {
        this.doDrag = drag;
    }

    public void setClick( boolean click ) {
        this.doClick = click;
    }

    /**
     * Converts to frame-relative coordinates: a frame at (10,20) and a centre at (170,148) give
     * (160,128).
     */
    public Point getCenter() {
        Point pos = frame.getRectangle().getPosition();
        return new Point( center.getX() - pos.getX(), center.getY() - pos.getY() );
    }

    public Point getActualSize() {
        return actualSize;
    }

    /**
     * The top-left corner is the centre minus half the size, using integer division: centre
     * (160,128) with size (161,120) gives corner (80,68).
     */
    public Rectangle getRectangle() {
        Point pos = getCenter();
        Point size = getActualSize();
        return new Rectangle(
                new Point(pos.getX()-size.getX()/2,pos.getY()-size.getY()/2), 
                new Point(size.getX(), size.getY()) );
    }

    /**
     * Clamps the centre so the rectangle stays inside the frame. The right and bottom checks use
     * the size minus the rounded-down half, so odd sizes stay exact. Example: frame at (0,0) sized
     * 320 by 256, size 160 by 120, centre (300,10). Top -50 moves y to 60, and right edge 380
     * moves x to 240. When the rectangle is larger than the frame, both checks on an axis hit and
     * the right or bottom one wins.
     */
    protected void verifyCenter() {
        int x = center.getX();
        int y = center.getY();
        int xh = actualSize.getX()/2;
        int yh = actualSize.getY()/2;
        int left = x-xh;
        int top = y-yh;
        Rectangle rect = frame.getRectangle();
        Point framePos = rect.getPosition();
        Point frameSize = rect.getSize();
        if( left < framePos.getX() ) {
            x = framePos.getX()+xh;
        }
        if( top < framePos.getY() ) {
            y = framePos.getY()+yh;
        }
        xh = actualSize.getX()-xh;
        yh = actualSize.getY()-yh;
        if( left+actualSize.getX() > framePos.getX()+frameSize.getX() ) {
            x = framePos.getX() + frameSize.getX() - (xh);
        }
        if( top+actualSize.getY() > framePos.getY()+frameSize.getY() ) {
            y = framePos.getY() + frameSize.getY() - (yh);
        }
        center.setX( x );
        center.setY( y );
    }

    /**
     * Stores the size only. actualSize is recomputed from it in onLoad and in setScale when the
     * scale changes, so until then the redraw still uses the old actual size.
     */
    public void setStartSize( int width, int height ) {
        startSize = new Point( width, height );
        updateDisplay();
    }

    /**
     * Each load resets the centre to the middle of the frame, replacing any earlier setCenter.
     */
    protected void onLoad() {
        super.onLoad();

        // initialize center position
        calculateActualSize();
        Rectangle rect = frame.getRectangle();
        int x = rect.getPosition().getX() + rect.getSize().getX()/2;
        int y = rect.getPosition().getY() + rect.getSize().getY()/2;
        center = new Point( x, y );

        updateDisplay();
    }

    protected void updateDisplay() {
        // Nothing is drawn before a centre exists, which lets setStartSize run before the widget
        // is loaded.
        if( center == null ) {
            return;
        }
        int width = actualSize.getX();
        int height = actualSize.getY();
        setPosX( center.getX()-width/2 );
        setPosY( center.getY()-height/2 );
        setWidth( width );
        setHeight( height );
    }

    /**
     * The double division is truncated: a start size of 320 by 240 at scale 3 gives 106 by 80. A
     * scale of 0 gives Infinity, which the int cast turns into Integer.MAX_VALUE.
     */
    protected void calculateActualSize() {
        actualSize.setX( (int) (startSize.getX() / scale) );
        actualSize.setY( (int) (startSize.getY() / scale) );
    }

    protected void setPosX( int x ) {
        DOM.setStyleAttribute( span, "left", x+"px" );
    }


    protected void setPosY( int y ) {
        DOM.setStyleAttribute( span, "top", y+"px" );
    }


    protected void setWidth( int width ) {
        DOM.setStyleAttribute( span, "width", width+"px" );
    }

    protected void setHeight( int height ) {
        DOM.setStyleAttribute( span, "height", height+"px" );
    }
    
    /**
     * Adds a listener that is fired whenever a modification to {@link RectangleSelector} occurs.
     */
    public void addChangeListener(ChangeListener listener) {
    	// Listeners receive this selector as sender whenever the centre or the scale changes.
    	this.changeListenerCollection.add(listener);
    }
    
    public void removeChangeListener(ChangeListener listener) {
    	this.changeListenerCollection.remove(listener);
    }
}
