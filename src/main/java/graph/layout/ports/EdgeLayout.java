package graph.layout.ports;

import graph.geom.Point;

import java.util.ArrayList;

/**
 * An edge's path: the source and target points, relative to the centres of the source and
 * target nodes, and the bends between them in absolute coordinates.
 */
public class EdgeLayout {
    private Point sourcePoint = new Point(0, 0);
    private Point targetPoint = new Point(0, 0);
    private final ArrayList points = new ArrayList();

    public Point getSourcePoint() {
        return sourcePoint;
    }

    public void setSourcePoint(Point sourcePoint) {
        this.sourcePoint = sourcePoint;
    }

    public Point getTargetPoint() {
        return targetPoint;
    }

    public void setTargetPoint(Point targetPoint) {
        this.targetPoint = targetPoint;
    }

    public int pointCount() {
        return points.size();
    }

    public Point getPoint(int index) {
        return (Point) points.get(index);
    }

    public void addPoint(double x, double y) {
        points.add(new Point(x, y));
    }

    public void setPoint(int index, double x, double y) {
        points.set(index, new Point(x, y));
    }

    public void clearPoints() {
        points.clear();
    }
}
