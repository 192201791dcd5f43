package app.layout.force;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;

class NeighborAverageForce implements LayoutForce {
    private int mode = 1;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    @Override
    public Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum) {
        boolean debug = LayoutFlags.debug;
        Node self = node.getNode();
        Vector3 selfPos = node.getPosition();
        // The accumulator is cleared, then one term is added per incident edge pointing toward the
        // neighbour. Parallel edges count once each.
        accum.clear();
        EdgeCursor edges = self.edges();
        while (edges.ok()) {
            Edge edge = edges.edge();
            Node current = edge.opposite(self);
            // Self-loops add nothing.
            if (current != self) {
                NodeMap map = context.getNodeMap();
                LayoutNode layoutNode = map.getLayoutNode(current);
                double s = map.getLayoutEdge(edge).getLength();
                Vector3 cp = layoutNode.getPosition();
                double dx = cp.getX() - selfPos.getX();
                double dy = cp.getY() - selfPos.getY();
                double dz = cp.getZ() - selfPos.getZ();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Coincident neighbours are skipped because their direction is undefined.
                if (!(dist < 0.001)) {
                    double sMore = s;
                    // A zero edge length is floored to keep the divisions finite.
                    if (sMore == 0.0) {
                        sMore = 0.001;
                    }
                    double baseDist;
                    switch (this.mode) {
                        case 1: {
                            // With dist 30 and length 10, mode 1 gives magnitude 3 and mode 2
                            // gives 9. Other modes apply PowerFunction to 3, divided by dist to
                            // normalise direction.
                            baseDist = 1.0 / sMore;
                            if (!debug) break;
                        }
                        case 2: {
                            baseDist = dist / (sMore * sMore);
                            if (!debug) break;
                        }
                        default: {
                            baseDist = PowerFunction.apply(dist / sMore, this.mode) / dist;
                        }
                    }
                    accum.add(dx * baseDist, dy * baseDist, dz * baseDist);
                }
            }
            edges.next();
            if (debug) break;
        }
        return accum;
    }
}
