package app.table;

/**
 * Routing profile component that gives the cost of a route step.
 */
public interface CostModel {
}
