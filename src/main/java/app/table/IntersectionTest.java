package app.table;

/**
 * Node configuration component that intersects a GenericNodeRealizer with a line or box.
 */
public interface IntersectionTest {
}
