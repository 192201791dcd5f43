package b.layout;

/**
 * Where an edge label would rather be placed: along the edge (placement), beside it (side) and at
 * which angle and distance. Placement, side and the references are flag bytes.
 */
public class PreferredPlacementDescriptor {
    private final byte placement;
    private final byte side;
    private final byte sideReference;
    private final double angle;
    private final byte angleReference;
    private final byte angleRotationOnRightSide;
    private final byte angleOffsetOnRightSide;
    private final double distance;
    private final boolean frozen;

    public PreferredPlacementDescriptor(byte placement, byte side, byte sideReference, double angle,
            byte angleReference, byte angleRotationOnRightSide, byte angleOffsetOnRightSide,
            double distance, boolean frozen) {
        this.placement = placement;
        this.side = side;
        this.sideReference = sideReference;
        this.angle = angle;
        this.angleReference = angleReference;
        this.angleRotationOnRightSide = angleRotationOnRightSide;
        this.angleOffsetOnRightSide = angleOffsetOnRightSide;
        this.distance = distance;
        this.frozen = frozen;
    }

    public byte getPlacement() {
        return placement;
    }

    public byte getSide() {
        return side;
    }

    public byte getSideReference() {
        return sideReference;
    }

    public double getAngle() {
        return angle;
    }

    public byte getAngleReference() {
        return angleReference;
    }

    public byte getAngleRotationOnRightSide() {
        return angleRotationOnRightSide;
    }

    public byte getAngleOffsetOnRightSide() {
        return angleOffsetOnRightSide;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Whether the descriptor may no longer change.
     */
    public boolean isFrozen() {
        return frozen;
    }
}
