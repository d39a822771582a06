/*
 * GWT tests of the rectangle selector: one loads the example module and zooms through its spinner,
 * and the others put a selector over a 320x256 image to check scaling, keeping the rectangle
 * inside the image, listener firing and mouse handling. Expected rectangles are read through
 * Rectangle's toString, position then width x height.
 */
package net.eltero.gwt.widgets.examples.rectangleselector.client;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import net.eltero.gwt.widgets.rectangleselector.ImageFrameProvider;
import net.eltero.gwt.widgets.rectangleselector.RectangleSelector;
import net.eltero.gwt.widgets.slider.TestEvents;

public class RectangleSelectorExampleTest extends GWTTestCase {

    private Image image;
    private RectangleSelector selector;

    public String getModuleName() {
        return "net.eltero.gwt.widgets.examples.rectangleselector.RectangleSelectorExample";
    }

    public void testZoomResizesRectangle() {
        Element div = Document.get().createDivElement();
        div.setId( "slot1" );
        Document.get().getBody().appendChild( div );
        new RectangleSelectorExample().onModuleLoad();

        FlexTable layout = (FlexTable) RootPanel.get( "slot1" ).getWidget( 0 );
        Element spinner = layout.getWidget( 1, 0 ).getElement();
        Label label = (Label) layout.getWidget( 2, 1 );
        assertEquals( "1.0", TestEvents.text( spinner, 0 ) );
        TestEvents.enter( TestEvents.find( spinner, "input", 0 ), "10" );
        // A zoom of 10 expects 32x24, a tenth of the 320x240 start; the position is matched
        // loosely.
        assertTrue( label.getText(), label.getText().matches( "Rectangle: \\(-?\\d+,-?\\d+\\) 32x24" ) );
        TestEvents.enter( TestEvents.find( spinner, "input", 0 ), "2" );
        // A zoom of 2 expects half the start size, 160x120.
        assertTrue( label.getText(), label.getText().endsWith( " 160x120" ) );
    }

    /** A selector over a 320x256 image, with the example's start size. */
    private void showSelector() {
        image = new Image( "someimage.png" );
        // HtmlUnit loads no image and sizes one by its attributes alone.
        image.getElement().setAttribute( "width", "320" );
        image.getElement().setAttribute( "height", "256" );
        RootPanel.get().add( image );
        selector = new RectangleSelector( new ImageFrameProvider( image ) );
        selector.setStartSize( 320, 240 );
        RootPanel.get().add( selector );
    }

    public void testScaleAndKeepInsideImage() {
        showSelector();
        // The 320x240 start is centred over the 256 pixel height: (256 - 240) / 2 = 8.
        assertEquals( "(0,8) 320x240", selector.getRectangle().toString() );
        // Sizes are truncated to whole pixels.
        selector.setScale( 3 );
        // 320 / 3 truncates to 106 and 240 / 3 is 80; centred, (320 - 106) / 2 = 107 and (256 -
        // 80) / 2 = 88.
        assertEquals( "(107,88) 106x80", selector.getRectangle().toString() );
        selector.setCenter( -1000, -1000 );
        // A centre far off the top left keeps the corner at (0,0).
        assertEquals( "(0,0) 106x80", selector.getRectangle().toString() );
        selector.setCenter( 5000, 5000 );
        // Far off the bottom right, the corner stops at 320 - 106 = 214 and 256 - 80 = 176.
        assertEquals( "(214,176) 106x80", selector.getRectangle().toString() );
    }

    public void testListenersFireOnlyOnChange() {
        showSelector();
        final int[] calls = { 0 };
        selector.addChangeListener( new ChangeListener() {
            public void onChange( Widget sender ) {
                calls[0]++;
            }
        });
        selector.setScale( 2 );
        selector.setScale( 2 );
        // The second scale of 2 repeats the first and fires nothing.
        assertEquals( 1, calls[0] );
        selector.setCenter( -1000, -1000 );
        selector.setCenter( -500, -500 );
        // The first centre moves the rectangle to (0,0) and fires; the second is also held at
        // (0,0), an unchanged rectangle, so there is no further call.
        assertEquals( 2, calls[0] );
    }

    public void testPressOnImageAndDragRectangle() {
        showSelector();
        selector.setScale( 2 );
        selector.setDrag( true );
        int left = image.getAbsoluteLeft();
        int top = image.getAbsoluteTop();
        TestEvents.mouse( image.getElement(), "mousedown", left + 100, top + 100 );
        TestEvents.mouse( image.getElement(), "mouseup", left + 100, top + 100 );
        // Scale 2 gives 160x120, and a press at (100,100) centres it there, so the corner is 100 -
        // 80 = 20, 100 - 60 = 40.
        assertEquals( "(20,40) 160x120", selector.getRectangle().toString() );

        Element rectangle = selector.getElement();
        int x = selector.getAbsoluteLeft() + 10;
        int y = selector.getAbsoluteTop() + 10;
        TestEvents.mouse( rectangle, "mousedown", x, y );
        TestEvents.mouse( rectangle, "mousemove", x + 30, y + 20 );
        TestEvents.mouse( rectangle, "mouseup", x + 30, y + 20 );
        // Dragging the rectangle by (30,20) moves the corner from (20,40) to (50,60).
        assertEquals( "(50,60) 160x120", selector.getRectangle().toString() );

        // With click off, pressing the image and moving with the button held leaves it in place.
        selector.setClick( false );
        TestEvents.mouse( image.getElement(), "mousedown", left + 200, top + 200 );
        TestEvents.mouse( image.getElement(), "mousemove", left + 220, top + 210 );
        TestEvents.mouse( image.getElement(), "mouseup", left + 220, top + 210 );
        assertEquals( "(50,60) 160x120", selector.getRectangle().toString() );
    }
}
