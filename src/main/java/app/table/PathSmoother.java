package app.table;

/**
 * Routing profile component that smooths a computed path.
 */
public interface PathSmoother {
}
