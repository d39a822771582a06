package net.eltero.gwt.widgets.slider;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NativeEvent;

/**
 * Sends the browser events of a user to an element, for tests in every module of the library.
 */
public class TestEvents {

    /** A mouse event of the given type ("mousedown", "mousemove", "mouseup") at page x and y. */
    public static void mouse( Element element, String type, int x, int y ) {
        element.dispatchEvent( Document.get().createMouseEvent( type, true, true, 0, x, y, x, y,
                false, false, false, false, NativeEvent.BUTTON_LEFT, null ) );
    }

    /** Types the text into the input and leaves it, as a change event. */
    public static void enter( Element input, String text ) {
        InputElement.as( input ).setValue( text );
        input.dispatchEvent( Document.get().createChangeEvent() );
    }

    /** The element's index-th descendant with the tag name. */
    public static Element find( Element element, String tag, int index ) {
        return element.getElementsByTagName( tag ).getItem( index );
    }

    /** What the element's index-th input shows. */
    public static String text( Element element, int index ) {
        return InputElement.as( find( element, "input", index ) ).getValue();
    }
}
