package app.table;

/**
 * Node configuration component that tells whether a point hits a GenericNodeRealizer.
 */
public interface HitTest {
}
