/*
 * Replaces the accumulator with a random vector whose x, y and z are each drawn, in that order,
 * from the context's random source with uniform(-1.0, 1.0).
 */
package app.layout.force;

class RandomJitterForce implements LayoutForce {
    @Override
    public Vector3 apply(LayoutNode node, LayoutContext context, ForceAccumulator accum) {
        accum.set(context.getRandom().uniform(-1.0, 1.0), context.getRandom().uniform(-1.0, 1.0), context.getRandom().uniform(-1.0, 1.0));
        return accum;
    }
}
