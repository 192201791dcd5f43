package app.table;

/**
 * Node configuration component that gives an editor for a GenericNodeRealizer.
 */
public interface EditorProvider {
}
