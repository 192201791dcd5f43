package app.table;

/**
 * Node configuration component that paints a GenericNodeRealizer's shape; it is configured for
 * each realizer that takes its configuration.
 */
public interface ShapePainter {
    void configure(GenericNodeRealizer realizer);
}
