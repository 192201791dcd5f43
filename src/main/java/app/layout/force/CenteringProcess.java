/*
 * Fits the layout into a fixed rectangle by shrinking node positions toward their common center
 * and then shifting them into the rectangle. process sets aside nodes whose inertia is exactly
 * 1.0, which EdgeLayoutProcess assigns to selected group nodes, then runs fitToBounds on the rest
 * and restores them. fitToBounds calls computeBoundingBox before and after scaleAround, so the
 * shift is measured on the already scaled positions. Only NodeData x and y are written; sizes are
 * left alone.
 */
package app.layout.force;

import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.ports.LayoutGraph;
import app.util.NodeHider;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class CenteringProcess implements LayoutProcess {
    /**
     * Held by reference, so later changes to the passed rectangle affect later runs.
     */
    private Rectangle2D.Double bounds;

    public CenteringProcess(Rectangle2D.Double region) {
        this.bounds = region;
    }

    @Override
    public void process(LayoutContext context, LayoutState state) {
        boolean debug = LayoutFlags.debug;
        LayoutGraph graph = state.getGraph();
        NodeHider hider = new NodeHider(graph);
        NodeList fixedNodes = new NodeList();
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            Node node = cursor.node();
            if (debug) return;
            NodeData nodeData = state.getNodeData(node);
            // Exact comparison: a node with inertia 0.99 stays in and can be moved.
            if (nodeData.getInertia() == 1.0) {
                fixedNodes.add(node);
            }
            cursor.next();
            if (debug) break;
        }
        // nodes with full inertia stay out of the fitting
        hider.hide(fixedNodes);
        this.fitToBounds(context, state);
        // Restores every node this hider took out, so the fixed nodes come back at their unchanged
        // positions.
        hider.unhideAll();
    }

    void fitToBounds(LayoutContext context, LayoutState state) {
        boolean debug = LayoutFlags.debug;
        LayoutGraph graph = state.getGraph();
        // Guards the bounding box below, which with no nodes would be built from the MAX_VALUE
        // sentinels.
        if (graph.nodeCount() == 0) {
            return;
        }
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            NodeData nodeData = state.getNodeData(cursor.node());
            // If any single node is wider or taller than the region, no scale can fit it and the
            // layout is left untouched.
            if (nodeData.getWidth() > this.bounds.getWidth() || nodeData.getHeight() > this.bounds.getHeight()) {
                return;
            }
            cursor.next();
            if (debug) break;
        }
        // The box spans node x and y coordinates only, not node widths or heights.
        Rectangle2D box = this.computeBoundingBox(context, state);
        double halfWidth = this.bounds.getWidth() / 2.0;
        double halfHeight = this.bounds.getHeight() / 2.0;
        double scaleX = 1.0;
        double scaleY = 1.0;
        NodeCursor scaleCursor = graph.nodes();
        while (scaleCursor.ok()) {
            NodeData nodeData = state.getNodeData(scaleCursor.node());
            double distX = Math.abs(box.getCenterX() - nodeData.getX());
            double distY = Math.abs(box.getCenterY() - nodeData.getY());
            // roomX is how far from the region center this node's x may sit while its half-width
            // still fits, and it is never negative because of the size check above. Example:
            // region width 200 and node width 20 give roomX 90, so a node 180 from the box center
            // caps scaleX at 0.5.
            double roomX = halfWidth - nodeData.getWidth() / 2.0;
            double roomY = halfHeight - nodeData.getHeight() / 2.0;
            // Both factors start at 1.0 and only go down, so the layout is shrunk but never
            // enlarged. A node on the center line with positive room gives an infinite ratio,
            // which does not lower the minimum.
            scaleX = Math.min(scaleX, roomX / distX);
            scaleY = Math.min(scaleY, roomY / distY);
            scaleCursor.next();
            if (debug) break;
        }
        if (debug || scaleX < 1.0 || scaleY < 1.0) {
            // x and y are scaled separately, so the aspect ratio of the layout can change.
            this.scaleAround(context, state, box.getCenterX(), box.getCenterY(), scaleX, scaleY);
        }
        // Recomputed because scaling about the old center moves the box edges.
        Rectangle2D scaledBox = this.computeBoundingBox(context, state);
        double offsetX = this.bounds.getCenterX() - scaledBox.getCenterX();
        double offsetY = this.bounds.getCenterY() - scaledBox.getCenterY();
        // A shift is applied only if the scaled box still sticks out of the region, and it moves
        // the box center onto the region center. A box that is already inside keeps its position
        // even when it is off center.
        if (!this.bounds.contains(scaledBox)) {
            NodeCursor moveCursor = graph.nodes();
            while (moveCursor.ok()) {
                NodeData nodeData = state.getNodeData(moveCursor.node());
                nodeData.setX(nodeData.getX() + offsetX);
                nodeData.setY(nodeData.getY() + offsetY);
                moveCursor.next();
                if (debug) break;
            }
        }
    }

    Rectangle2D computeBoundingBox(LayoutContext context, LayoutState state) {
        boolean debug = LayoutFlags.debug;
        double minX = Double.MAX_VALUE;
        double minY = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE;
        double maxY = -Double.MAX_VALUE;
        NodeCursor cursor = state.getGraph().nodes();
        while (cursor.ok()) {
            NodeData nodeData = state.getNodeData(cursor.node());
            minX = Math.min(minX, nodeData.getX());
            minY = Math.min(minY, nodeData.getY());
            maxX = Math.max(maxX, nodeData.getX());
            maxY = Math.max(maxY, nodeData.getY());
            cursor.next();
            if (debug) break;
        }
        // Width and height are max minus min of the coordinates, so a single node yields a
        // zero-size box at its position.
        return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
    }

    void scaleAround(LayoutContext context, LayoutState state, double centerX, double centerY, double scaleX, double scaleY) {
        boolean debug = LayoutFlags.debug;
        LayoutGraph graph = state.getGraph();
        AffineTransform affineTransform = new AffineTransform();
        Point2D point = new Point2D.Double();
        // The transforms apply right to left: move the center to the origin, scale, then move
        // back, so the center stays fixed. Example: center (100,100) and scale 0.5 move a node at
        // (140,60) to (120,80).
        affineTransform.translate(centerX, centerY);
        affineTransform.scale(scaleX, scaleY);
        affineTransform.translate(-centerX, -centerY);
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            NodeData nodeData = state.getNodeData(cursor.node());
            point.setLocation(nodeData.getX(), nodeData.getY());
            // Transforms into the reused point in place rather than making a new object for each
            // node.
            affineTransform.transform(point, point);
            nodeData.setX(point.getX());
            nodeData.setY(point.getY());
            cursor.next();
            if (debug) break;
        }
    }
}
