package app.table;

/**
 * Node configuration component that gives a GenericNodeRealizer's outline.
 */
public interface OutlineProvider {
}
