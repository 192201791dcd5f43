/*
 * Mirrors, rotates, scales or translates a graph's layout with one AffineTransform built around
 * the centre of the part that moves. doLayout first measures that part's bounds with an identity
 * transform, and createTransform pivots on their centre. Node centres and bends then go through
 * the full transform, while edge end points go through its linear part only. The operation and its
 * parameters must be set before doLayout runs. findBestFitRotationAngle reuses the same bounds
 * routine with trial rotations to pick an angle.
 */
package graph.layout.ports.transform;

import app.layout.force.SelectionKeys;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.Point;
import graph.layout.ports.EdgeLayout;
import graph.layout.ports.LayoutGraph;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Mirrors, rotates, scales or translates a LayoutGraph: the node centres and edge points, about
 * the centre of the bounds of what moves. With selection only, just the nodes the graph's
 * SelectionKeys.SELECTED provider selects move, and the bends of edges between two of them.
 */
public class GraphTransformer {
    public static final int MIRROR_XAXIS = 0;
    public static final int MIRROR_YAXIS = 1;
    public static final int ROTATE = 2;
    public static final int SCALE = 3;
    public static final int TRANSLATE = 4;

    /**
     * Any value other than the five constants leaves createTransform with the identity, so
     * doLayout then changes nothing.
     */
    private int operation = MIRROR_XAXIS;
    private double rotationAngle;
    /**
     * Used only by SCALE, where each moving point's offset from the pivot is multiplied by it.
     */
    private double scaleFactor = 1.0;
    private boolean scaleNodeSize;
    private double translateX;
    private double translateY;
    /**
     * When set, doLayout reads the SelectionKeys.SELECTED provider and moves only the nodes for
     * which it answers true.
     */
    private boolean selectionOnly;

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * The rotation angle in degrees.
     */
    public double getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(double rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public double getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public boolean isScaleNodeSize() {
        return scaleNodeSize;
    }

    public void setScaleNodeSize(boolean scaleNodeSize) {
        this.scaleNodeSize = scaleNodeSize;
    }

    public double getTranslateX() {
        return translateX;
    }

    public void setTranslateX(double translateX) {
        this.translateX = translateX;
    }

    public double getTranslateY() {
        return translateY;
    }

    public void setTranslateY(double translateY) {
        this.translateY = translateY;
    }

    public void setSelectionOnly(boolean selectionOnly) {
        this.selectionOnly = selectionOnly;
    }

    /**
     * Applies the operation to the graph. Node sizes change only when scaling with scaleNodeSize;
     * then, and for every other operation, the edges' end points turn with their nodes.
     */
    public void doLayout(LayoutGraph graph) {
        // A null provider makes moves() answer true for every node, so the whole graph moves.
        DataProvider selection = selectionOnly ? graph.getDataProvider(SelectionKeys.SELECTED) : null;
        // The pivot is the centre of the moving part before the transform: nodes 20x20 centred at
        // (10,10) and (110,10) with a bend at (60,50) give the box 0..120 by 0..50, so the pivot
        // is (60,25).
        Rectangle2D box = bounds(graph, selection, new AffineTransform());
        AffineTransform t = createTransform(box.getCenterX(), box.getCenterY());
        // Plain scaling spreads the nodes but keeps their sizes and end point offsets; with
        // scaleNodeSize both grow by the factor, and every other operation turns the end points
        // with the node.
        boolean sized = operation == SCALE && scaleNodeSize;
        boolean turnEnds = operation != SCALE || scaleNodeSize;
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            if (moves(selection, node)) {
                // The centre is transformed before setSize, and setCenter comes after it, so the
                // node lands on the transformed centre whatever point setSize keeps fixed.
                Point2D c = t.transform(new Point2D.Double(graph.getCenterX(node), graph.getCenterY(node)), null);
                if (sized) {
                    graph.setSize(node, graph.getWidth(node) * scaleFactor, graph.getHeight(node) * scaleFactor);
                }
                graph.setCenter(node, c.getX(), c.getY());
            }
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge edge = ec.edge();
            EdgeLayout layout = graph.getEdgeLayout(edge);
            boolean sourceMoves = moves(selection, edge.source());
            boolean targetMoves = moves(selection, edge.target());
            if (sourceMoves && turnEnds) {
                // deltaTransform applies only the linear part, as an offset from the node needs:
                // under TRANSLATE the end point stays put, and under MIRROR_XAXIS (10,5) becomes
                // (10,-5).
                layout.setSourcePoint(toPoint(t.deltaTransform(toPoint2D(layout.getSourcePoint()), null)));
            }
            if (targetMoves && turnEnds) {
                layout.setTargetPoint(toPoint(t.deltaTransform(toPoint2D(layout.getTargetPoint()), null)));
            }
            // Bends move only when both ends move; an edge from a selected to an unselected node
            // keeps its bends where they were.
            if (sourceMoves && targetMoves) {
                for (int i = 0; i < layout.pointCount(); i++) {
                    Point2D p = t.transform(toPoint2D(layout.getPoint(i)), null);
                    layout.setPoint(i, p.getX(), p.getY());
                }
            }
        }
    }

    /**
     * The angle in degrees (0 to 179) by which rotating the graph lets its bounds fill a view of
     * the given size best, that is at the largest zoom that shows all of it.
     */
    public static double findBestFitRotationAngle(LayoutGraph graph, int viewWidth, int viewHeight) {
        // bestZoom starts below any real zoom so the first usable angle is taken, and the strict
        // comparison below keeps the smaller angle on ties.
        int best = 0;
        double bestZoom = -1;
        // The loop stops at 179 because turning a further 180 degrees gives bounds of the same
        // size.
        for (int angle = 0; angle < 180; angle++) {
            // getRotateInstance turns about the origin; only the size of the bounds matters here,
            // and node boxes keep their unrotated width and height at the rotated centres.
            Rectangle2D box = bounds(graph, null, AffineTransform.getRotateInstance(Math.toRadians(angle)));
            // The zoom that shows everything is the smaller of the two ratios; a zero-width box
            // with a positive view width gives Infinity for that ratio.
            double zoom = Math.min(viewWidth / box.getWidth(), viewHeight / box.getHeight());
            if (zoom > bestZoom) {
                best = angle;
                bestZoom = zoom;
            }
        }
        return best;
    }

    /**
     * Each pivoting case composes translate to pivot, operation, translate back, so a coordinate
     * maps as c + s*(x - c): mirroring on the x axis with cy = 25 sends y = 10 to 40. TRANSLATE
     * ignores the pivot.
     */
    private AffineTransform createTransform(double cx, double cy) {
        AffineTransform t = new AffineTransform();
        switch (operation) {
            case MIRROR_XAXIS:
                t.translate(cx, cy);
                t.scale(1, -1);
                t.translate(-cx, -cy);
                break;
            case MIRROR_YAXIS:
                t.translate(cx, cy);
                t.scale(-1, 1);
                t.translate(-cx, -cy);
                break;
            case ROTATE:
                t.rotate(Math.toRadians(rotationAngle), cx, cy);
                break;
            case SCALE:
                t.translate(cx, cy);
                t.scale(scaleFactor, scaleFactor);
                t.translate(-cx, -cy);
                break;
            case TRANSLATE:
                t.translate(translateX, translateY);
                break;
        }
        return t;
    }

    /**
     * The bounds of the moving nodes' boxes, moved to their centres transformed by t, and of the
     * transformed bends between two moving nodes; empty if nothing moves.
     */
    private static Rectangle2D bounds(LayoutGraph graph, DataProvider selection, AffineTransform t) {
        // Null until the first rectangle, so the union starts from real content and not from the
        // origin.
        Rectangle2D box = null;
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            if (moves(selection, node)) {
                Point2D c = t.transform(new Point2D.Double(graph.getCenterX(node), graph.getCenterY(node)), null);
                double w = graph.getWidth(node);
                double h = graph.getHeight(node);
                // The box is rebuilt around the transformed centre with the node's unchanged size.
                box = add(box, new Rectangle2D.Double(c.getX() - w / 2, c.getY() - h / 2, w, h));
            }
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge edge = ec.edge();
            if (moves(selection, edge.source()) && moves(selection, edge.target())) {
                EdgeLayout layout = graph.getEdgeLayout(edge);
                for (int i = 0; i < layout.pointCount(); i++) {
                    Point2D p = t.transform(toPoint2D(layout.getPoint(i)), null);
                    // A bend adds as a zero-size rectangle, which Rectangle2D.add grows the box to
                    // contain.
                    box = add(box, new Rectangle2D.Double(p.getX(), p.getY(), 0, 0));
                }
            }
        }
        // With nothing moving the result is the empty rectangle at the origin, so the pivot
        // becomes (0,0).
        return box != null ? box : new Rectangle2D.Double();
    }

    /**
     * The first rectangle is kept and grown in place; both callers pass a freshly made one.
     */
    private static Rectangle2D add(Rectangle2D box, Rectangle2D r) {
        if (box == null) {
            return r;
        }
        box.add(r);
        return box;
    }

    private static boolean moves(DataProvider selection, Node node) {
        return selection == null || selection.getBool(node);
    }

    private static Point2D toPoint2D(Point p) {
        return new Point2D.Double(p.x, p.y);
    }

    private static Point toPoint(Point2D p) {
        return new Point(p.getX(), p.getY());
    }
}
