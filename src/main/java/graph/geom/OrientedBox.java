package graph.geom;

/**
 * A rectangle that may be turned: its anchor is the lower left corner as seen along the up
 * vector (upX, upY), and the box reaches height along the up vector and width to its right.
 * The upright box has the up vector (0, -1).
 */
public class OrientedBox {
    private double anchorX;
    private double anchorY;
    private final double width;
    private final double height;
    private double upX;
    private double upY;

    public OrientedBox(double anchorX, double anchorY, double width, double height, double upX, double upY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.width = width;
        this.height = height;
        this.upX = upX;
        this.upY = upY;
    }

    public OrientedBox(OrientedBox box) {
        this(box.anchorX, box.anchorY, box.width, box.height, box.upX, box.upY);
    }

    public double getAnchorX() {
        return anchorX;
    }

    public double getAnchorY() {
        return anchorY;
    }

    public Point getAnchor() {
        return new Point(anchorX, anchorY);
    }

    public void setAnchor(Point anchor) {
        this.anchorX = anchor.getX();
        this.anchorY = anchor.getY();
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }

    public void setUpVector(double upX, double upY) {
        this.upX = upX;
        this.upY = upY;
    }

    public String toString() {
        return "OrientedBox[anchor=(" + anchorX + ", " + anchorY + "), size=" + width + " x " + height
                + ", up=(" + upX + ", " + upY + ")]";
    }
}
