/*
 * Reads and writes node geometry through the MutablePoint from getNodeLayout: the location is the
 * upper left corner, the size is stored as the offset, and the centre is derived from both.
 * Subclasses decide where layouts and labels are kept.
 */
package graph.layout.ports;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

/**
 * A graph whose nodes have a box (a MutablePoint: upper left corner and size) and labels, and
 * whose edges have an EdgeLayout and labels.
 */
public abstract class LayoutGraph extends Graph {

    public abstract MutablePoint getNodeLayout(Node node);

    public abstract EdgeLayout getEdgeLayout(Edge edge);

    public abstract NodeLabelLayout[] getNodeLabels(Node node);

    public abstract EdgeLabelLayout[] getEdgeLabels(Edge edge);

    public double getX(Node node) {
        return getNodeLayout(node).getX();
    }

    public double getY(Node node) {
        return getNodeLayout(node).getY();
    }

    public double getWidth(Node node) {
        return getNodeLayout(node).getWidth();
    }

    public double getHeight(Node node) {
        return getNodeLayout(node).getHeight();
    }

    /**
     * For a node at x 100 with width 40, the centre x is 100 + 40 / 2 = 120.
     */
    public double getCenterX(Node node) {
        return getX(node) + getWidth(node) / 2.0;
    }

    public double getCenterY(Node node) {
        return getY(node) + getHeight(node) / 2.0;
    }

    public void setLocation(Node node, double x, double y) {
        getNodeLayout(node).setLocation(x, y);
    }

    /**
     * Uses the current size, so set the size first: a 40 x 20 node centred at (120, 60) gets its
     * corner at (100, 50).
     */
    public void setCenter(Node node, double x, double y) {
        setLocation(node, x - getWidth(node) / 2.0, y - getHeight(node) / 2.0);
    }

    public void setSize(Node node, double width, double height) {
        getNodeLayout(node).setOffset(width, height);
    }
}
