package app.table;

/**
 * Routing profile component that creates the search nodes of a route search.
 */
public interface NodeFactory {
}
