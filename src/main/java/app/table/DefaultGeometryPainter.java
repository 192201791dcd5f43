package app.table;

import java.awt.Graphics2D;

/**
 * The default geometry painter: fills the box with the fill colour, then outlines it with the
 * line colour.
 */
public class DefaultGeometryPainter implements GeometryPainter {
    public void paint(Graphics2D g, ShapeGeometry geometry) {
        if (geometry.fillColor != null) {
            g.setColor(geometry.fillColor);
            g.fill(geometry);
        }
        if (geometry.lineColor != null) {
            g.setColor(geometry.lineColor);
            g.draw(geometry);
        }
    }
}
