package app.table;

/**
 * Routing profile component that keeps the search nodes already reached.
 */
public interface NodeCache {
}
