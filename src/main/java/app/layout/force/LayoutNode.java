package app.layout.force;

import graph.base.Node;

/**
 * A node as the forces see it: its position, read through its accessor, its size (the shorter
 * side), its radius (half the diagonal), its parent group and whether it is pinned.
 */
public class LayoutNode {
    private final Node node;
    private final NodeAccessor accessor;
    private final boolean pinned;
    private LayoutNode parent;
    // the grid cell; no stage of this package assigns one yet
    private int row;
    private int column;
    private final Vector3 position = new Vector3() {
        public double getX() {
            return accessor.getX();
        }

        public double getY() {
            return accessor.getY();
        }

        public double getZ() {
            return 0.0;
        }
    };

    LayoutNode(Node node, NodeAccessor accessor, boolean pinned) {
        this.node = node;
        this.accessor = accessor;
        this.pinned = pinned;
    }

    Node getNode() {
        return node;
    }

    Vector3 getPosition() {
        return position;
    }

    void moveTo(double x, double y) {
        accessor.setX(x);
        accessor.setY(y);
    }

    double getSize() {
        return Math.min(accessor.getWidth(), accessor.getHeight());
    }

    double getRadius() {
        double width = accessor.getWidth();
        double height = accessor.getHeight();
        return Math.sqrt(width * width + height * height) / 2.0;
    }

    LayoutNode getParent() {
        return parent;
    }

    void setParent(LayoutNode parent) {
        this.parent = parent;
    }

    boolean isPinned() {
        return pinned;
    }

    int getRow() {
        return row;
    }

    int getColumn() {
        return column;
    }
}
