package app.table;

/**
 * Routing profile component that joins routed parts into one path.
 */
public interface PathConnector {
}
