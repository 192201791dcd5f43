package app.table;

/**
 * Routing profile component that searches a route.
 */
public interface RouteSearch {
}
