/*
 * Pushes a node away from other nodes' edges, treating each out-edge as a segment and adding up a
 * closed-form push integrated along that segment. apply visits every node of the mapped graph that
 * has out-edges, skipping the node itself and any edge that ends at it, and adds each segment's
 * share to a running sum that replaces the accumulator's content. With the cutoff enabled, only
 * segments that cross a square around the node in x and y count.
 */
package app.layout.force;

import graph.geom.Geometry;
import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeCursor;

public class RepulsionForce implements LayoutForce {
    /**
     * Also feeds the push strength through totalRadius whether or not the cutoff is enabled, and
     * the cutoff square reaches five times this value on each side of the node.
     */
    private double cutoffDistance = 50.0;
    private boolean cutoffEnabled = false;

    public boolean isCutoffEnabled() {
        return cutoffEnabled;
    }

    public void setCutoffEnabled(boolean cutoffEnabled) {
        this.cutoffEnabled = cutoffEnabled;
    }

    public double getCutoffDistance() {
        return cutoffDistance;
    }

    public void setCutoffDistance(double cutoffDistance) {
        this.cutoffDistance = cutoffDistance;
    }

    @Override
    public Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum) {
        boolean debug = LayoutFlags.debug;
        Node self = node.getNode();
        NodeMap map = context.getNodeMap();
        Vector3 position = node.getPosition();
        double px = position.getX();
        double py = position.getY();
        double pz = position.getZ();
        // Example: a cutoff of 50 gives a 500 by 500 square centered on the node's x and y, and z
        // is not tested.
        double bounds = this.cutoffDistance * 5.0;
        double bboxX = px - bounds;
        double bboxY = py - bounds;
        double bboxSize = 2.0 * bounds;
        double fx = 0.0;
        double fy = 0.0;
        double fz = 0.0;
        NodeCursor cursor = map.getGraph().nodes();
        while (cursor.ok()) {
            Node current = cursor.node();
            if (debug) return accum;
            Node left = current;
            Node right = self;
            sources:
            while (left != right && current.firstOutEdge() != null) {
                Vector3 currentPos = map.getLayoutNode(current).getPosition();
                double cx = currentPos.getX();
                double cy = currentPos.getY();
                double cz = currentPos.getZ();
                double dx = px - cx;
                double dy = py - cy;
                double dz = pz - cz;
                // Inverse distance to the start of the segment, with the distance floored at 0.001
                // so it never divides by zero.
                double invDist = 1.0 / Math.max(Math.sqrt(dx * dx + dy * dy + dz * dz), 0.001);
                Edge edge = current.firstOutEdge();
                do {
                    if (edge == null) {
                        break;
                    }
                    left = self;
                    right = edge.target();
                    if (debug) {
                        continue sources;
                    }
                    // Edges pointing at the node itself are skipped, so its own incoming edges
                    // never push it.
                    if (left != right) {
                        double targetRadius = map.getLayoutEdge(edge).getRadius();
                        double effectiveRadius = this.cutoffDistance + node.getRadius();
                        // Strength factor that combines the cutoff plus node radius with the edge
                        // radius like the two sides of a right triangle. Example: cutoff 50, node
                        // radius 10 and edge radius 80 give sqrt(60² + 80²) = 100.
                        double totalRadius = Math.sqrt(effectiveRadius * effectiveRadius + targetRadius * targetRadius);
                        Vector3 targetPos = map.getLayoutNode(edge.target()).getPosition();
                        if (!this.cutoffEnabled || Geometry.rectIntersectsLine(bboxX, bboxY, bboxX + bboxSize, bboxY + bboxSize, cx, cy, targetPos.getX(), targetPos.getY())) {
                            double edgeX = targetPos.getX() - cx;
                            double edgeY = targetPos.getY() - cy;
                            double edgeZ = targetPos.getZ() - cz;
                            double edgeLen = Math.sqrt(edgeX * edgeX + edgeY * edgeY + edgeZ * edgeZ);
                            // Segments shorter than 0.001 are ignored.
                            if (!(edgeLen < 0.001)) {
                                double edgeInv = 1.0 / edgeLen;
                                // projScale is the signed distance of the node along the edge from
                                // its start, perp is the part of the node's offset at right angles
                                // to the edge, and perpLen is that part's squared length, floored
                                // at 0.001.
                                double projScale = (dx * edgeX + dy * edgeY + dz * edgeZ) * edgeInv;
                                double perpScale = -projScale * edgeInv;
                                double perpX = dx + perpScale * edgeX;
                                double perpY = dy + perpScale * edgeY;
                                double perpZ = dz + perpScale * edgeZ;
                                double perpLen = perpX * perpX + perpY * perpY + perpZ * perpZ;
                                if (perpLen < 0.001) {
                                    perpLen = 0.001;
                                }
                                // startOffset and endOffset place the segment ends along the edge
                                // relative to the node's foot point, so endOffset squared plus
                                // perpLen is the squared distance to the edge's target.
                                double startOffset = -projScale;
                                double endOffset = startOffset + edgeLen;
                                double invDenomDist = 1.0 / Math.sqrt(endOffset * endOffset + perpLen);
                                // The along-edge part is the difference of the inverse distances
                                // to the two ends, and the sideways part is the difference of
                                // their offset-to-distance ratios divided by the squared
                                // perpendicular distance. Both are scaled by totalRadius.
                                double perpForceScale = (invDenomDist - invDist) * edgeInv * totalRadius;
                                double radialForceScale = (endOffset * invDenomDist - startOffset * invDist) * totalRadius / perpLen;
                                fx += edgeX * perpForceScale + perpX * radialForceScale;
                                fy += edgeY * perpForceScale + perpY * radialForceScale;
                                fz += edgeZ * perpForceScale + perpZ * radialForceScale;
                            }
                        }
                    }
                    edge = edge.nextOutEdge();
                } while (!debug);
                break;
            }
            cursor.next();
            if (debug) break;
        }
        accum.set(fx, fy, fz);
        return accum;
    }
}
