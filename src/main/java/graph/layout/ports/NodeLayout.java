/*
 * Keeps a node's corner and size as four doubles, all 0 until set; setLocation moves the corner
 * and setOffset changes the size, each leaving the other pair unchanged.
 */
package graph.layout.ports;

/**
 * A node's box: its upper left corner and its size.
 */
public class NodeLayout implements MutablePoint {
    private double x;
    private double y;
    private double width;
    private double height;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public void setOffset(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
