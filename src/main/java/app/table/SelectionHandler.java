package app.table;

/**
 * Node configuration component that reacts to a GenericNodeRealizer's selection.
 */
public interface SelectionHandler {
}
