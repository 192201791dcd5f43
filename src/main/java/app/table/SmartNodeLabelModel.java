package app.table;

/**
 * A node label model that places a label anywhere relative to its node, keeping the given
 * distance from the node's border.
 */
public class SmartNodeLabelModel {
    private final double distance;

    public SmartNodeLabelModel(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
