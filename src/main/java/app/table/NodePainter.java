package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Drawable that paints a shape geometry with a default geometry painter.
 */
class NodePainter implements Drawable {
    /**
     * Package-private, so the geometry and its painter can be swapped after construction.
     */
    ShapeGeometry geometry;
    GeometryPainter painter;
    private final DrawableHost owner;

    /**
     * Initializes the node painter.
     */
    NodePainter(DrawableHost owner) {
        // Stored but not read by paint() or getBounds().
        this.owner = owner;
        this.geometry = new ShapeGeometry();
        this.painter = new DefaultGeometryPainter();
    }

    public void paint(Graphics2D g) {
        painter.paint(g, geometry);
    }

    public Rectangle getBounds() {
        return geometry.getBounds();
    }
}
