package app.table;

/**
 * Routing profile component that splits a path into parts routed on their own.
 */
public interface PathSplitter {
}
