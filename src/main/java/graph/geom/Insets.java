package graph.geom;

/**
 * The space kept free inside the four sides of a box.
 */
public class Insets {
    public final double top;
    public final double left;
    public final double bottom;
    public final double right;

    public Insets(double top, double left, double bottom, double right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    /**
     * An Insets or a java.awt.Insets as Insets; anything else, null included, gives null.
     */
    public static Insets from(Object value) {
        if (value instanceof Insets) {
            return (Insets) value;
        }
        if (value instanceof java.awt.Insets) {
            java.awt.Insets insets = (java.awt.Insets) value;
            return new Insets(insets.top, insets.left, insets.bottom, insets.right);
        }
        return null;
    }
}
