package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a DrawableHost paints over its graph.
 */
public interface Drawable {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
