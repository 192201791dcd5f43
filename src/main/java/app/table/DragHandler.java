package app.table;

/**
 * Node configuration component that reacts to a GenericNodeRealizer being dragged.
 */
public interface DragHandler {
}
