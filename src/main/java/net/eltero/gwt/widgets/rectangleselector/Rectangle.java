package net.eltero.gwt.widgets.rectangleselector;

/**
 * A position and a size, the size's x being the width and its y the height.
 */
public class Rectangle {

    private Point position;
    private Point size;

    public Rectangle( Point position, Point size ) {
        this.position = position;
        this.size = size;
    }

    public Point getPosition() {
        return position;
    }

    public Point getSize() {
        return size;
    }

    public String toString() {
        return position + " " + size.getX() + "x" + size.getY();
    }
}
