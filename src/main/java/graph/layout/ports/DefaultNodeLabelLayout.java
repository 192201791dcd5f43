/*
 * Holds a node label's model, model parameter and box in plain fields, each null until its setter
 * is called.
 */
package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * A NodeLabelLayout with setters.
 */
public class DefaultNodeLabelLayout implements NodeLabelLayout {
    private Object labelModel;
    private Object modelParameter;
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

    public OrientedBox getOrientedBox() {
        return orientedBox;
    }

    /**
     * Keeps the given box itself rather than a copy, so moving that box with setAnchor also moves
     * this label.
     */
    public void setOrientedBox(OrientedBox orientedBox) {
        this.orientedBox = orientedBox;
    }
}
