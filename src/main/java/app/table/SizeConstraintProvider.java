package app.table;

/**
 * Node configuration component that gives a GenericNodeRealizer's minimum and maximum size.
 */
public interface SizeConstraintProvider {
}
