/*
 * Base for forces defined relative to one anchor point and a distance, both changeable through the
 * getters and setters. The no-argument and two-argument constructors chain into the three-argument
 * one and end up directed, while the boolean-only constructor only passes the direction flag to
 * DirectedForceBase.
 */
package app.layout.force;

public abstract class AbstractPointForce
extends DirectedForceBase {
    protected Vector3 anchor;
    protected double distance;
    /**
     * Used with a fresh DefaultVector3 anchor when no values are given.
     */
    private static final int DEFAULT_DISTANCE = 150;

    protected AbstractPointForce() {
        this(new DefaultVector3(), DEFAULT_DISTANCE);
    }

    protected AbstractPointForce(Vector3 point, double distance) {
        this(point, distance, true);
    }

    protected AbstractPointForce(Vector3 point, double distance, boolean directed) {
        super(directed);
        this.anchor = point;
        this.distance = distance;
    }

    /**
     * Leaves anchor null and distance 0.0, so a subclass that reads them needs both set first.
     */
    protected AbstractPointForce(boolean directed) {
        super(directed);
    }

    public Vector3 getAnchor() {
        return this.anchor;
    }

    public void setAnchor(Vector3 anchor) {
        this.anchor = anchor;
    }

    public double getDistance() {
        return this.distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
