/*
 * Animates a RouterOptions node from a copy of its state taken at construction toward a target
 * state. start builds the color interpolators and notifies the listener, interpolate writes
 * blended bounds and colors for each progress value, and finish writes the target colors and
 * clears the interpolators. start must run before interpolate, since interpolate reads the
 * interpolators array that only start fills. applyInitialState writes the copied source values
 * back to the node.
 */
package app.table;

import java.awt.Color;

/**
 * Animation that interpolates a node's visual state (bounds and colors).
 * The animation uses RouterOptions objects to represent the state of a node.
 */
final class NodeStateAnimation extends TimedAnimation {
    private final RouterOptions sourceState;
    private final RouterOptions targetState;
    private final RouterOptions node;
    private final boolean updateBounds;
    private final AnimationListener listener;
    private ColorInterpolator[] interpolators;

    /**
     * Creates and initializes a new node state animation.
     */
    public NodeStateAnimation(RouterOptions node, RouterOptions targetState,
                              boolean updateBounds, AnimationManager animationManager, long duration,
                              AnimationListener listener) {
        super(animationManager, duration);
        this.listener = listener;
        // The copy is taken here, not in start, so changes made to the node between construction
        // and start are not used as the source.
        this.sourceState = node.copy();
        this.targetState = targetState;
        this.node = node;
        this.updateBounds = updateBounds;
        this.interpolators = null;
    }

    public void start() {
        Color s_fill = sourceState.getFillColor();
        Color s_line = sourceState.getSecondaryFillColor();
        Color t_fill = targetState.getFillColor();
        Color t_line = targetState.getSecondaryFillColor();
        // the secondary color only counts where the fill color is set;
        // if one side has it, the other side falls back to its fill color
        if (s_fill == null) {
            s_line = null;
        }
        if (t_fill == null) {
            t_line = null;
        }
        // Example: source fill red with no secondary color, target fill blue with secondary green;
        // s_line becomes red, so the secondary color blends from red to green.
        if (null != s_line || null != t_line) {
            if (s_line == null) {
                s_line = s_fill;
            }
            if (t_line == null) {
                t_line = t_fill;
            }
        }
        // Index order matters: interpolate uses 0 for fill, 1 for secondary fill and 2 for line
        // color.
        interpolators = new ColorInterpolator[]{
            ColorInterpolator.create(s_fill, t_fill), ColorInterpolator.create(s_line, t_line),
            ColorInterpolator.create(sourceState.getLineColor(), targetState.getLineColor())
        };
        if (listener != null) {
            listener.animationStarted(node);
            if (updateBounds) {
                // Attached only when a listener exists and bounds are animated; finish detaches
                // under the same two conditions.
                BoundsAnimationSupport.attach(node, listener);
            }
        }
        super.start();
    }

    public void interpolate(double progress) {
        if (updateBounds) {
            // Linear blend per coordinate: with source x 0, target x 100 and progress 0.25, x
            // becomes 0.75·0 + 0.25·100 = 25.
            node.setX((1 - progress) * sourceState.getX() + progress * targetState.getX());
            node.setY((1 - progress) * sourceState.getY() + progress * targetState.getY());
            node.setWidth((1 - progress) * sourceState.getWidth() + progress * targetState.getWidth());
            node.setHeight((1 - progress) * sourceState.getHeight() + progress * targetState.getHeight());
        }
        // A null interpolator leaves that color channel of the node untouched.
        if (null != interpolators[0]) {
            node.setFillColor(interpolators[0].valueAt(progress));
        }
        if (null != interpolators[1]) {
            node.setSecondaryFillColor(interpolators[1].valueAt(progress));
        }
        if (null != interpolators[2]) {
            node.setLineColor(interpolators[2].valueAt(progress));
        }
    }

    public void finish() {
        if (listener != null) {
            if (updateBounds) {
                BoundsAnimationSupport.detach(node, listener);
            }
            listener.animationFinished(node);
        }
        interpolators = null;
        // Only the colors are set to the target here; the bounds keep whatever the last
        // interpolate call wrote.
        node.setFillColor(targetState.getFillColor());
        node.setSecondaryFillColor(targetState.getSecondaryFillColor());
        node.setLineColor(targetState.getLineColor());
        super.finish();
    }

    /**
     * Applies the initial state of the animation to the node.
     */
    void applyInitialState() {
        if (updateBounds) {
            node.setX(sourceState.getX());
            node.setY(sourceState.getY());
            node.setWidth(sourceState.getWidth());
            node.setHeight(sourceState.getHeight());
        }
        node.setFillColor(sourceState.getFillColor());
        node.setSecondaryFillColor(sourceState.getSecondaryFillColor());
        node.setLineColor(sourceState.getLineColor());
    }
}
