package app.table;

/**
 * A label's place in a SmartNodeLabelModel: the point of the label at the given ratios of its
 * size lies at the given ratios of the node's size plus the offset; up is the label's up vector.
 */
public class SmartNodeLabelModelParameter {
    private final double nodeRatioX;
    private final double nodeRatioY;
    private final double labelRatioX;
    private final double labelRatioY;
    private final double offsetX;
    private final double offsetY;
    private final double upX;
    private final double upY;

    public SmartNodeLabelModelParameter(double nodeRatioX, double nodeRatioY, double labelRatioX,
            double labelRatioY, double offsetX, double offsetY, double upX, double upY) {
        this.nodeRatioX = nodeRatioX;
        this.nodeRatioY = nodeRatioY;
        this.labelRatioX = labelRatioX;
        this.labelRatioY = labelRatioY;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.upX = upX;
        this.upY = upY;
    }

    public double getNodeRatioX() {
        return nodeRatioX;
    }

    public double getNodeRatioY() {
        return nodeRatioY;
    }

    public double getLabelRatioX() {
        return labelRatioX;
    }

    public double getLabelRatioY() {
        return labelRatioY;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public double getUpX() {
        return upX;
    }

    public double getUpY() {
        return upY;
    }
}
