/*
 * Pulls a node toward each neighbor it shares an edge with and returns the sum of these pulls in
 * the reused accumulator. Each pull points at the neighbor and grows with the ratio of the actual
 * distance to the edge's length, using the growth curve chosen by mode.
 */
package app.layout.force;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;

class NeighborAverageForce implements LayoutForce {
    /**
     * 1 gives linear growth and 2 gives quadratic growth, while any other value is passed to
     * PowerFunction.apply together with the distance ratio.
     */
    private int mode = 1;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    @Override
    public Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum) {
        boolean debug = LayoutFlags.debug;
        Node self = node.getNode();
        Vector3 selfPos = node.getPosition();
        // Cleared first, so the result holds only the pulls from this call.
        accum.clear();
        EdgeCursor edges = self.edges();
        while (edges.ok()) {
            Edge edge = edges.edge();
            Node current = edge.opposite(self);
            // Self-loops are skipped, because their opposite end is the node itself.
            if (current != self) {
                NodeMap map = context.getNodeMap();
                LayoutNode layoutNode = map.getLayoutNode(current);
                double length = map.getLayoutEdge(edge).getLength();
                Vector3 neighborPos = layoutNode.getPosition();
                double dx = neighborPos.getX() - selfPos.getX();
                double dy = neighborPos.getY() - selfPos.getY();
                double dz = neighborPos.getZ() - selfPos.getZ();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Neighbors closer than 0.001 add nothing, which also keeps dist out of a
                // division, and a zero length is raised to 0.001.
                if (!(dist < 0.001)) {
                    if (length == 0.0) {
                        length = 0.001;
                    }
                    double scale;
                    // The scale times (dx,dy,dz) has magnitude dist/length in mode 1 and
                    // (dist/length) squared in mode 2. Example: dist 20 and length 10 give 2 and
                    // 4.
                    switch (this.mode) {
                        case 1: {
                            scale = 1.0 / length;
                            if (!debug) break;
                        }
                        case 2: {
                            scale = dist / (length * length);
                            if (!debug) break;
                        }
                        default: {
                            scale = PowerFunction.apply(dist / length, this.mode) / dist;
                        }
                    }
                    accum.add(dx * scale, dy * scale, dz * scale);
                }
            }
            edges.next();
            if (debug) break;
        }
        return accum;
    }
}
