package app.table;

import java.awt.Graphics2D;

/**
 * Paints a shape geometry.
 */
public interface GeometryPainter {
    void paint(Graphics2D g, ShapeGeometry geometry);
}
