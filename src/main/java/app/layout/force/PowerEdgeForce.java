/*
 * Pulls a node toward the rim of its parent layout node and writes the pull into the accumulator.
 * The pull grows with how far the node lies beyond half the parent's size, using the curve chosen
 * by mode. No pull is computed when there is no parent or the parent is pinned.
 */
package app.layout.force;

final class PowerEdgeForce implements LayoutForce {
    private int mode = 1;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    @Override
    public Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum) {
        boolean debug = LayoutFlags.debug;
        LayoutNode other = node.getParent();
        if (other != null && !other.isPinned()) {
            Vector3 fromPos = node.getPosition();
            Vector3 toPos = other.getPosition();
            double dx = toPos.getX() - fromPos.getX();
            double dy = toPos.getY() - fromPos.getY();
            double dz = toPos.getZ() - fromPos.getZ();
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double otherRadius = other.getSize() * 0.5;
            double diff = dist - otherRadius;
            // Nodes within 0.001 of the rim or inside it get no pull, and the accumulator comes
            // back without being set.
            if (diff < 0.001) return accum;
            double threshold = otherRadius;
            if (threshold == 0.0) threshold = 0.001;
            double force;
            // force times dist equals diff/threshold in mode 1 and its square in mode 2. Example:
            // size 20 gives radius 10, so at dist 30 diff is 20 and the pull is 2 or 4.
            switch (mode) {
                case 1:
                    force = diff / (threshold * dist);
                    if (!debug) break;
                    // fall through
                case 2:
                    force = diff * diff / (threshold * threshold * dist);
                    if (!debug) break;
                    // fall through
                default:
                    force = PowerFunction.apply(diff / threshold, mode) / dist;
                    break;
            }
            // A radius larger than the size strengthens the pull by the square root of their
            // ratio, so radius 80 and size 20 double it.
            if (other.getRadius() > other.getSize()) {
                force *= Math.sqrt(other.getRadius() / other.getSize());
            }
            accum.set(force * dx, force * dy, force * dz);
            return accum;
        }
        return accum;
    }
}
