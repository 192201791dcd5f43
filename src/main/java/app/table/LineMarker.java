package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

/**
 * Marker that draws a horizontal or vertical line through an anchor point,
 * with crosses at its start, its end and the anchor point.
 */
public class LineMarker implements Drawable {

    private final byte orientation;
    private final byte style;
    private final graph.geom.Point anchorPoint;
    private double start;
    private double end;
    /**
     * The value passed to either constructor replaces this default.
     */
    private double scale=1;
    private Object userData;

    private static final int DEFAULT_SIZE = 10;

    public static final byte NONE = 0;

    public static final byte VERTICAL = 1;
    public static final byte HORIZONTAL = 0;
    public static final byte DIAGONAL = 2;

    public static final byte SELECTED = 4;

    public static final byte HIGHLIGHTED = 8;

    public static final byte FLAGGED = 16;

    /**
     * Creates a new instance of {@link LineMarker} whose line reaches 1000
     * units to both sides of the anchor point.
     */
    public LineMarker(byte orientation, byte style, graph.geom.Point anchorPoint, Object userData, double scale) {
        this.orientation = orientation;
        this.style = style;
        this.anchorPoint = anchorPoint;
        this.userData = userData;
        this.scale = scale;
        // Any orientation other than VERTICAL spans along x.
        if (orientation == VERTICAL) {
            this.start = anchorPoint.y - 1000;
            this.end = anchorPoint.y + 1000;
        } else {
            this.start = anchorPoint.x - 1000;
            this.end = anchorPoint.x + 1000;
        }
    }

    public LineMarker(final byte orientation, final byte style, graph.geom.Point anchorPoint, double start, double end, Object userData, double scale) {
        this.orientation = orientation;
        this.style = style;
        this.anchorPoint = anchorPoint;
        this.start = start;
        this.end = end;
        this.userData = userData;
        this.scale = scale;
    }

    public double getScale() {
        return this.scale;
    }

    /**
     * Gets the anchor point of this marker.
     * @return This marker's  anchor point
     */
    public graph.geom.Point getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * Returns the orientation of this marker.
     */
    public byte getOrientation() {
        return orientation;
    }

    /**
     * Gets the style of this marker.
     */
    public byte getStyle() {
        return style;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public void setEnd(double end) {
        this.end = end;
    }


    /**
     * Returns the bounding box of this marker.
     */
    public Rectangle getBounds() {
        final graph.geom.Point anchor = getAnchorPoint();
        Line2D.Double orientedLine;
        if (orientation == VERTICAL) {
            orientedLine = new Line2D.Double(anchor.x - 5, start - 10,
                                             anchor.x + 5, end + 10);
        } else {
            orientedLine = new Line2D.Double(start - 10, anchor.y - 5,
                                             end + 10, anchor.y + 5);
        }
        return orientedLine.getBounds();
    }

    /**
     * Paints the marker line and crosses at its start, its end and the anchor point.
     */
    public void paint(final Graphics2D g) {
        final graph.geom.Point anchor = getAnchorPoint();
        final double x = anchor.x;
        final double y = anchor.y;
        Line2D.Double orientedLine;
        if (orientation == VERTICAL) {
            // The line overhangs start and end by 10 units on each side; crosses mark start, end
            // and the anchor itself.
            orientedLine = new Line2D.Double(x, start - 10, x, end + 10);
            drawCross(g, x, start);
            drawCross(g, x, end);
            g.draw(orientedLine);
            drawCross(g, x, y);
        } else {
            orientedLine = new Line2D.Double(start - 10, y, end + 10, y);
            drawCross(g, start, y);
            drawCross(g, end, y);
            g.draw(orientedLine);
            drawCross(g, x, y);
        }
    }

    /**
     * Draws an X of half-size 3 centered on (x, y).
     */
    static void drawCross(Graphics2D g, double x, double y) {
        g.draw(new Line2D.Double(x - 3, y - 3, x + 3, y + 3));
        g.draw(new Line2D.Double(x - 3, y + 3, x + 3, y - 3));
    }


    public Object getUserData() {
        return userData;
    }
}
