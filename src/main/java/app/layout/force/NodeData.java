package app.layout.force;

import app.layout.geometry.NodeBox;

/**
 * A node's box in a run, with its weight (how far forces move it), its inertia (1 keeps it in
 * place) and whether it is a group node the run bounds.
 */
class NodeData extends NodeBox {
    private double weight = 1.0;
    private double inertia;
    private boolean groupNode;

    NodeData(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    double getWeight() {
        return weight;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }

    double getInertia() {
        return inertia;
    }

    void setInertia(double inertia) {
        this.inertia = inertia;
    }

    boolean isGroupNode() {
        return groupNode;
    }

    void setGroupNode(boolean groupNode) {
        this.groupNode = groupNode;
    }
}
