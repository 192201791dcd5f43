package graph.geom;

import java.awt.geom.Rectangle2D;

/**
 * Tests on plane figures.
 */
public final class Geometry {
    private Geometry() {
    }

    /**
     * Whether the segment from (ax, ay) to (bx, by) meets the inside of the rectangle with the
     * corners (x1, y1) and (x2, y2).
     */
    public static boolean rectIntersectsLine(double x1, double y1, double x2, double y2, double ax, double ay, double bx, double by) {
        return new Rectangle2D.Double(x1, y1, x2 - x1, y2 - y1).intersectsLine(ax, ay, bx, by);
    }
}
