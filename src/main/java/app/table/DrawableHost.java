/*
 * Paints a RoutingGraph in paintComponent, and adding or removing a drawable requests a repaint so
 * the change shows. Edge end points are stored as offsets from their node's centre, while bend
 * points are absolute. One ShapeGeometry inside the NodePainter is refilled for each node.
 */
package app.table;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.NodeCursor;
import graph.geom.Point;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;

/**
 * The view: shows a RoutingGraph, edges first and nodes over them (through a NodePainter), then
 * the Drawables added to it.
 */
public class DrawableHost extends javax.swing.JComponent {
    private final RoutingGraph graph;
    private final ArrayList drawables = new ArrayList();
    /**
     * One painter and its geometry serve every node; each node's box and colours overwrite the
     * previous node's before painting.
     */
    private final NodePainter nodePainter = new NodePainter(this);

    public DrawableHost(RoutingGraph graph) {
        this.graph = graph;
    }

    public RoutingGraph getGraph() {
        return graph;
    }

    public void addDrawable(Drawable drawable) {
        drawables.add(drawable);
        repaint();
    }

    public void removeDrawable(Drawable drawable) {
        drawables.remove(drawable);
        repaint();
    }

    protected void paintComponent(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics;
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge edge = ec.edge();
            RoutePoint route = graph.getRoutePoint(edge);
            if (!route.isVisible()) {
                continue;
            }
            GeneralPath path = new GeneralPath();
            // The source port point is an offset from the source node's centre, so the centre is
            // added; for example, centre (50, 40) and offset (10, 0) start the line at (60, 40).
            path.moveTo(graph.getCenterX(edge.source()) + route.getSourcePoint().x,
                    graph.getCenterY(edge.source()) + route.getSourcePoint().y);
            for (int i = 0; i < route.pointCount(); i++) {
                Point bend = route.getPoint(i);
                // Bend points are used as given, with no centre added.
                path.lineTo(bend.x, bend.y);
            }
            // The target end adds the target node's centre to its offset, the same way as the
            // source end.
            path.lineTo(graph.getCenterX(edge.target()) + route.getTargetPoint().x,
                    graph.getCenterY(edge.target()) + route.getTargetPoint().y);
            g.setColor(route.getColor());
            g.draw(path);
        }
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            RouterOptions options = graph.getRouterOptions(nc.node());
            nodePainter.geometry.setRect(options.getX(), options.getY(), options.getWidth(), options.getHeight());
            nodePainter.geometry.fillColor = options.getFillColor();
            nodePainter.geometry.lineColor = options.getLineColor();
            nodePainter.paint(g);
        }
        // Drawables start with the foreground colour, or black when none is set, instead of the
        // last edge or node colour.
        g.setColor(getForeground() != null ? getForeground() : Color.BLACK);
        for (int i = 0; i < drawables.size(); i++) {
            ((Drawable) drawables.get(i)).paint(g);
        }
    }
}
