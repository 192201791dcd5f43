package app.table;

/**
 * Node configuration component that renders a GenericNodeRealizer's resize handles.
 */
public interface HandleRenderer {
}
