package app.table;

/**
 * Node configuration component that handles a GenericNodeRealizer's labels.
 */
public interface LabelHandler {
}
