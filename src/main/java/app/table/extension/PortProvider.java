package app.table.extension;

/**
 * Node configuration component that gives a GenericNodeRealizer's ports.
 */
public interface PortProvider {
}
