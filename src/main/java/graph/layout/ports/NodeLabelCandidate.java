package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * A place offered for a node label: a box, the model parameter that gives it, the label it is
 * for and whether it lies inside the node.
 */
public class NodeLabelCandidate {
    private final OrientedBox box;
    private final Object modelParameter;
    private final NodeLabelLayout owner;
    private final boolean internal;

    public NodeLabelCandidate(OrientedBox box, Object modelParameter, NodeLabelLayout owner, boolean internal) {
        this.box = box;
        this.modelParameter = modelParameter;
        this.owner = owner;
        this.internal = internal;
    }

    public OrientedBox getBox() {
        return box;
    }

    public Object getModelParameter() {
        return modelParameter;
    }
}
