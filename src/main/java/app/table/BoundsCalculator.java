package app.table;

/**
 * Node configuration component that computes a GenericNodeRealizer's bounds.
 */
public interface BoundsCalculator {
}
