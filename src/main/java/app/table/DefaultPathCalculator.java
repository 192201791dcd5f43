package app.table;

import graph.geom.Point;

import java.awt.geom.GeneralPath;

/**
 * The PathCalculator of the default routing profile: the straight path through the route's
 * points, in their order.
 */
public class DefaultPathCalculator implements PathCalculator {
    public GeneralPath calculatePath(RouteHost host) {
        GeneralPath path = new GeneralPath();
        for (int i = 0; i < host.pointCount(); i++) {
            Point point = host.getPoint(i);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }
}
