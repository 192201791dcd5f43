package app.table;

/**
 * Node configuration component that copies and reads a GenericNodeRealizer's user data.
 */
public interface UserDataHandler {
}
