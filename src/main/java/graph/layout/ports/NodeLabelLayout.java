package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * A node label's placement: its model, the model's parameter and the box it takes.
 */
public interface NodeLabelLayout {
    Object getLabelModel();

    Object getModelParameter();

    OrientedBox getOrientedBox();
}
