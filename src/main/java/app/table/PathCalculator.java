package app.table;

import java.awt.geom.GeneralPath;

/**
 * Routing profile component that computes a RouteHost's path; every profile has one.
 */
public interface PathCalculator {
    GeneralPath calculatePath(RouteHost host);
}
