package app.table;

/**
 * Routing profile component that gives the grid routes are placed on.
 */
public interface GridLayout {
}
