package app.table;

/**
 * Routing profile component that gives the next steps from a search node.
 */
public interface Neighborhood {
}
