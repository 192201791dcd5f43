package app.table;

import graph.layout.ports.EdgeLayout;

import java.awt.Color;

/**
 * The edge realizer: an edge's path with its colour; an invisible edge is not painted.
 */
public class RoutePoint extends EdgeLayout {
    private Color color = Color.BLACK;
    private boolean visible = true;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
