package app.table;

/**
 * Routing profile component that holds a routed path.
 */
public interface RoutedPath {
}
