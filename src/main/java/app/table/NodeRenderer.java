package app.table;

/**
 * Node configuration component that renders a GenericNodeRealizer.
 */
public interface NodeRenderer {
}
