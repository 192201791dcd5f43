package app.table;

/**
 * Routing profile component that is attached to each RouteHost taking its profile.
 */
public interface PathRouter {
    void attach(RouteHost host);
}
