package graph.layout.ports;

import graph.base.ObjectList;
import graph.geom.OrientedBox;
import graph.geom.Size;

/**
 * Stores a label as the offset of its far corner from the port plus its up vector, so the label
 * can be rebuilt after the port moves.
 */
public class LabelLayoutHandler implements LabelPlacementStrategy {
    
    public Object createState() {
        // The default state puts the corner 20 units left of and above the port.
        return new LabelState(-20.0, -20.0);
    }
    
    /**
     * Reverses computeLabelState: anchor = stored offset - height * up + port. With offset (5,
     * -30), up (0, -1), height 10 and port (100, 100), the anchor is (105, 80).
     */
    public OrientedBox placeLabel(Size node, MutablePoint portLocation, Object state) {
        LabelState layoutData = (LabelState)state;
        double ratio = node.getHeight();
        
        OrientedBox placedLabel = new OrientedBox(
                layoutData.offsetX - ratio * layoutData.upX + portLocation.getX(),
        		layoutData.offsetY - ratio * layoutData.upY + portLocation.getY(),
                node.getWidth(),
                ratio,
                layoutData.upX,
                layoutData.upY);
        
        return placedLabel;
    }

    /**
     * Offers exactly one candidate: the port's current box and model parameter.
     */
    public ObjectList createCandidates(NodeLabelLayout port, MutablePoint portLocation) {
        ObjectList candidates = new ObjectList();
        candidates.add(new NodeLabelCandidate(port.getOrientedBox(), port.getModelParameter(), port, false));
        return candidates;
    }

    /**
     * An invalid box throws. The corner is anchor + height * up, stored relative to the port.
     */
    public Object computeLabelState(OrientedBox label, MutablePoint portLocation) {
        if(OrientedBoxes.isInvalid(label))
            throw new IllegalArgumentException("Invalid label bounds: "+label);

        double lw = label.getUpX();
        double lh = label.getUpY();
        double ratio = label.getHeight();
        
        double lx1 = label.getAnchorX();
        double ly1 = label.getAnchorY();
        double lx0 = lx1 + ratio*lw;
        double ly0 = ly1 + ratio*lh;
        
        return new LabelState(lx0 - portLocation.getX(), ly0 - portLocation.getY(), lw, lh);
    }

}
