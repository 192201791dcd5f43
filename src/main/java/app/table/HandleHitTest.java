package app.table;

/**
 * Node configuration component that tells which handle of a GenericNodeRealizer a point hits.
 */
public interface HandleHitTest {
}
