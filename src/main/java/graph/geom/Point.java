/*
 * A point whose coordinates are fixed at construction; equals compares both coordinates exactly,
 * with no tolerance, and hashCode combines their Double hash codes.
 */
package graph.geom;

/**
 * An immutable point.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean equals(Object other) {
        return other instanceof Point && ((Point) other).x == x && ((Point) other).y == y;
    }

    public int hashCode() {
        return Double.valueOf(x).hashCode() * 31 + Double.valueOf(y).hashCode();
    }

    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
