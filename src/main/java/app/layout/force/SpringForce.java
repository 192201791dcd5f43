/*
 * Planar spring force around an anchor that fades linearly from full strength at the anchor to
 * nothing at the set distance. Directed instances pull toward the anchor, while undirected ones
 * measure from the node's rim and push away from it.
 */
package app.layout.force;

public class SpringForce
extends AbstractPointForce {
    public SpringForce() {
    }

    public SpringForce(Vector3 anchor, double distance) {
        super(anchor, distance);
    }

    /**
     * Leaves anchor null and distance 0 through AbstractPointForce, so both must be set before
     * apply runs.
     */
    public SpringForce(boolean directed) {
        super(directed);
    }

    public SpringForce(Vector3 anchor, double distance, boolean directed) {
        super(anchor, distance, directed);
    }

    @Override
    public Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum) {
        double dist;
        Vector3 current = node.getPosition();
        double dx = this.anchor.getX() - current.getX();
        double dy = this.anchor.getY() - current.getY();
        if (this.directed) {
            dist = Math.sqrt(dx * dx + dy * dy);
            if (LayoutFlags.debug) {
                dist = Math.sqrt(dx * dx + dy * dy) - node.getRadius();
            }
        } else {
            dist = Math.sqrt(dx * dx + dy * dy) - node.getRadius();
        }
        // dist is floored at 0.001, and beyond the distance the accumulator comes back unchanged.
        // Example: distance 150 and dist 50 give s = 2/3, a vector of length 2/3 along the anchor
        // direction.
        if ((dist = Math.max(dist, 0.001)) > this.distance || dist < 0.001) {
            return accum;
        }
        double s = 1.0 - dist / this.distance;
        double fx = dx / dist * s;
        double fy = dy / dist * s;
        accum.setX(this.directed ? fx : -fx);
        accum.setY(this.directed ? fy : -fy);
        accum.setZ(0.0);
        return accum;
    }
}
