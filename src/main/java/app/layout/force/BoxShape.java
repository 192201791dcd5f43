package app.layout.force;

import graph.geom.Geometry;

/**
 * A box a Boundary keeps to; its margin is the band inside its outline.
 */
class BoxShape {
    final double x;
    final double y;
    final double width;
    final double height;
    final double margin;

    BoxShape(double x, double y, double width, double height, double margin) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.margin = margin;
    }

    boolean contains(double px, double py) {
        return px >= x && py >= y && px <= x + width && py <= y + height;
    }

    /**
     * The part the outline closes in; for a box, the box itself.
     */
    boolean encloses(double px, double py) {
        return contains(px, py);
    }

    /**
     * Whether a step from (x0, y0) to (x1, y1) crosses the outline: it meets the box and does not
     * stay in the enclosed part.
     */
    boolean crosses(double x0, double y0, double x1, double y1) {
        return !(encloses(x0, y0) && encloses(x1, y1)) && Geometry.rectIntersectsLine(x, y, x + width, y + height, x0, y0, x1, y1);
    }

    /**
     * Moves the point into the box less the inset on each side.
     */
    void clamp(double[] point, double inset) {
        point[0] = Math.max(x + inset, Math.min(x + width - inset, point[0]));
        point[1] = Math.max(y + inset, Math.min(y + height - inset, point[1]));
    }
}
