package app.table;

/**
 * Routing profile component that tells where a route may not pass.
 */
public interface ObstacleMap {
}
