package app.layout.force;

/**
 * A force on one node: apply writes it into the accumulator and returns that.
 */
public interface LayoutForce {
    Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum);
}
