package app.table;

import java.awt.geom.GeneralPath;

/**
 * The edge realizer that a routing profile of the one RouterRegistry configures: it keeps the
 * path its profile's PathCalculator computes.
 */
public class RouteHost extends RoutePoint {
    private static final RouterRegistry registry = new RouterRegistry();

    private PathProfile profile = registry.getDefaultProfile();
    private GeneralPath path = new GeneralPath();
    private DrawableHost view;

    /**
     * The registry that holds the routing profiles of all RouteHosts.
     */
    public static RouterRegistry getRegistry() {
        return registry;
    }

    static PathProfile getProfile(RouteHost host) {
        return host.profile;
    }

    static void setProfile(RouteHost host, PathProfile profile) {
        host.profile = profile;
    }

    /**
     * The path computed by the last refresh.
     */
    public GeneralPath getPath() {
        return path;
    }

    /**
     * The view that shows this route; refresh asks it to repaint.
     */
    public void setView(DrawableHost view) {
        this.view = view;
    }

    /**
     * Recomputes the path through the profile's PathCalculator and repaints.
     */
    public void refresh() {
        path = profile.pathCalculator.calculatePath(this);
        if (view != null) {
            view.repaint();
        }
    }
}
