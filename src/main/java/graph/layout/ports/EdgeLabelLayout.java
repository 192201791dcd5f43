package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * An edge label's placement: its model, the model's parameter, the preferred placement and the
 * box it takes.
 */
public interface EdgeLabelLayout {
    Object getLabelModel();

    Object getModelParameter();

    Object getPreferredPlacement();

    OrientedBox getOrientedBox();
}
