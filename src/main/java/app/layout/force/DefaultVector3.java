/*
 * Gives a Vector3 whose coordinates are fixed when it is built; the no-argument constructor yields
 * the origin.
 */
package app.layout.force;

/**
 * A fixed Vector3; the origin by default.
 */
public class DefaultVector3 implements Vector3 {
    /**
     * Final, so the point never changes after construction.
     */
    private final double x;
    private final double y;
    private final double z;

    public DefaultVector3() {
        this(0.0, 0.0, 0.0);
    }

    public DefaultVector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
