package app.table;

/**
 * Anchor information for a route point.
 */
public abstract class Anchor {
    final graph.geom.Point point;
    /**
     * Bit 1 set means x follows the offset, and bit 2 set means y does. A cleared bit fixes that
     * coordinate.
     */
    final byte flags;

    /**
     * Creates a new Anchor instance with the given point and flags.
     */
    protected Anchor(graph.geom.Point point, byte flags){
        this.point = point;
        this.flags = flags;
    }

    /**
     * Gets the point of this anchor
     */
    public final graph.geom.Point getPoint(){
        return point;
    }

    /**
     * Returns true if neither the x nor the y position of this anchor is fixed,
     * otherwise returns false.
     */
    public final boolean isFullyDynamic(){
        // Only true when both bits are set; flags 1 or 2 leave one axis fixed.
        return (flags & 3) == 3;
    }

    /**
     * Returns true if this anchor has a fixed y position,
     * otherwise returns false.
     */
    public final boolean isYFixed(){
        return (flags & 2) == 0;
    }

    /**
     * Returns true if this anchor has a fixed x position,
     * otherwise returns false.
     */
    public final boolean isXFixed(){
        return (flags & 1) == 0;
    }

    public abstract void setLocation(double xCoord, double yCoord);

    /**
     * Returns this anchor's point with every coordinate that is not fixed
     * offset by the given value.
     */
    final graph.geom.Point computePoint(double xCoord, double yCoord){
        return new graph.geom.Point(computeX(xCoord), computeY(yCoord));
    }

    /**
     * Returns the anchor's x coordinate, offset by the given value unless x is fixed.
     */
    final double computeX(double xCoord){
        if((flags & 1) == 0){
            return point.x;
        } else{
            return point.x + xCoord;
        }
    }

    /**
     * Returns the anchor's y coordinate, offset by the given value unless y is fixed.
     */
    final double computeY(double yCoord){
        if((flags & 2) == 0){
            return point.y;
        } else{
            return point.y + yCoord;
        }
    }
}
