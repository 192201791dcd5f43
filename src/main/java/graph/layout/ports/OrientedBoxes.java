package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * Checks on oriented boxes.
 */
final class OrientedBoxes {

    private OrientedBoxes() {
    }

    /**
     * A box is invalid when its width or height is negative or NaN, or its up vector has no
     * length or is NaN.
     */
    static boolean isInvalid(OrientedBox box) {
        double upLength = box.getUpX() * box.getUpX() + box.getUpY() * box.getUpY();
        return !(box.getWidth() >= 0 && box.getHeight() >= 0 && upLength > 0);
    }
}
