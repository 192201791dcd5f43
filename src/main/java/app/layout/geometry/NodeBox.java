package app.layout.geometry;

/**
 * A node's box by its centre and size. It is flat, so its depth is 0.
 */
public class NodeBox {
    private double x;
    private double y;
    private final double width;
    private final double height;

    public NodeBox(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getDepth() {
        return 0.0;
    }
}
