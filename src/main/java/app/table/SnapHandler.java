package app.table;

/**
 * Node configuration component that snaps a GenericNodeRealizer while it is moved.
 */
public interface SnapHandler {
}
