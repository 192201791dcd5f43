package app.table;

/**
 * Routing profile component that estimates the remaining cost of a route.
 */
public interface HeuristicFunction {
}
