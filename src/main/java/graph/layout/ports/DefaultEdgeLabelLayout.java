/*
 * Holds an edge label's model, model parameter, preferred placement and box in plain fields; each
 * getter returns what its setter last stored, and null before any call.
 */
package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * An EdgeLabelLayout with setters.
 */
public class DefaultEdgeLabelLayout implements EdgeLabelLayout {
    private Object labelModel;
    private Object modelParameter;
    private Object preferredPlacement;
    private OrientedBox orientedBox;

    public Object getLabelModel() {
        return labelModel;
    }

    public void setLabelModel(Object labelModel) {
        this.labelModel = labelModel;
    }

    public Object getModelParameter() {
        return modelParameter;
    }

    public void setModelParameter(Object modelParameter) {
        this.modelParameter = modelParameter;
    }

    public Object getPreferredPlacement() {
        return preferredPlacement;
    }

    public void setPreferredPlacement(Object preferredPlacement) {
        this.preferredPlacement = preferredPlacement;
    }

    public OrientedBox getOrientedBox() {
        return orientedBox;
    }

    /**
     * Stores the given box itself, so later changes to it through setAnchor or setUpVector also
     * show in this layout.
     */
    public void setOrientedBox(OrientedBox orientedBox) {
        this.orientedBox = orientedBox;
    }
}
