package app.table;

/**
 * Routing profile component that handles the bends of a route; every profile has one.
 */
public interface BendHandler {
}
