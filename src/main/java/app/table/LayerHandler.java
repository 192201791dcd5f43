package app.table;

/**
 * Node configuration component that tells on which layer a GenericNodeRealizer is painted.
 */
public interface LayerHandler {
}
