/*
 * Contract for port label placement: an opaque state is created or computed from a placed label,
 * then turned back into a label box for a given size and port location.
 */
package graph.layout.ports;

import graph.base.ObjectList;
import graph.geom.OrientedBox;
import graph.geom.Size;

public interface LabelPlacementStrategy {
    
    Object createState();
    
    OrientedBox placeLabel(Size labelSize, MutablePoint portLocation, Object state);

    ObjectList createCandidates(NodeLabelLayout port, MutablePoint portLocation);    
    
    Object computeLabelState(OrientedBox label, MutablePoint portLocation);
}
