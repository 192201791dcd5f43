/*
 * Collects one force's result for a node: ForceOwner.moveNodes clears it, lets a force or
 * Boundary.push write into it, then adds its X and Y to the node's sum.
 */
package app.layout.force;

/**
 * The Vector3 a force writes its result into.
 */
public class ForceAccumulator implements Vector3 {
    private double x;
    private double y;
    private double z;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    void setX(double x) {
        this.x = x;
    }

    void setY(double y) {
        this.y = y;
    }

    void setZ(double z) {
        this.z = z;
    }

    /**
     * Adds rather than overwrites, so contributions pile up until clear.
     */
    void add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    void clear() {
        set(0.0, 0.0, 0.0);
    }
}
