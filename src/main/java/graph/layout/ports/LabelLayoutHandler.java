/*
 * Places port labels relative to a port location using a state of offset and up vector, and
 * derives that state back from a placed label box. computeLabelState and placeLabel are inverses
 * for a label of the same height: the state stores, relative to the port, the corner reached by
 * moving height along the up vector from the anchor.
 */
package graph.layout.ports;

import graph.base.ObjectList;
import graph.geom.OrientedBox;
import graph.geom.Size;

public class LabelLayoutHandler implements LabelPlacementStrategy {
    
    public Object createState() {
        // Default offset of -20 in both directions; the up vector is whatever LabelState's
        // two-argument constructor sets.
        return new LabelState(-20.0, -20.0);
    }
    
    public OrientedBox placeLabel(Size labelSize, MutablePoint portLocation, Object state) {
        LabelState layoutData = (LabelState)state;
        double height = labelSize.getHeight();
        
        // Example: state offset (5,17), up (0,-1), height 8 and port (5,5) give anchor (5-0+5,
        // 17+8+5) = (10,30).
        return new OrientedBox(
                layoutData.offsetX - height * layoutData.upX + portLocation.getX(),
        		layoutData.offsetY - height * layoutData.upY + portLocation.getY(),
                labelSize.getWidth(),
                height,
                layoutData.upX,
                layoutData.upY);
    }

    public ObjectList createCandidates(NodeLabelLayout port, MutablePoint portLocation) {
        ObjectList candidates = new ObjectList();
        // Exactly one candidate: the label's current box and model parameter.
        candidates.add(new NodeLabelCandidate(port.getOrientedBox(), port.getModelParameter(), port, false));
        return candidates;
    }

    public Object computeLabelState(OrientedBox label, MutablePoint portLocation) {
        // Invalid boxes are rejected before any arithmetic.
        if(OrientedBoxes.isInvalid(label))
            throw new IllegalArgumentException("Invalid label bounds: "+label);

        double upX = label.getUpX();
        double upY = label.getUpY();
        double height = label.getHeight();
        
        double anchorX = label.getAnchorX();
        double anchorY = label.getAnchorY();
        double cornerX = anchorX + height*upX;
        double cornerY = anchorY + height*upY;
        
        // Example: anchor (10,30), height 8, up (0,-1) give corner (10,22); with the port at (5,5)
        // the stored offset is (5,17).
        return new LabelState(cornerX - portLocation.getX(), cornerY - portLocation.getY(), upX, upY);
    }

}
