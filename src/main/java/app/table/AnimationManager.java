package app.table;

import app.animation.DoubleValue;
import app.animation.ValueAnimation;

/**
 * Plays timed animations step by step, repainting the view (if any) after each step, and creates
 * the fade and node state animations of the editor model.
 */
public class AnimationManager {
    /**
     * Milliseconds between two steps; a duration gives duration / FRAME steps, at least one.
     */
    static final long FRAME = 20;

    private final DrawableHost view;

    public AnimationManager() {
        this(null);
    }

    public AnimationManager(DrawableHost view) {
        this.view = view;
    }

    /**
     * Starts the animation, interpolates it with rising progress ending at exactly 1.0, one step
     * per frame, then finishes it.
     */
    public void play(TimedAnimation animation) {
        long steps = Math.max(1, animation.duration / FRAME);
        animation.start();
        for (long i = 1; i <= steps; i++) {
            animation.interpolate((double) i / steps);
            repaint();
            if (i < steps) {
                try {
                    Thread.sleep(FRAME);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        animation.finish();
        repaint();
    }

    private void repaint() {
        if (view != null) {
            view.repaint();
        }
    }

    /**
     * Fades the edge in: from transparent (but visible) to its colour, fully opaque.
     */
    public void fadeIn(RoutePoint edge, long duration, AnimationListener listener) {
        FadeAnimation animation = createFade(edge, 0, 1, duration, listener);
        animation.fadeOut();
        play(animation);
    }

    /**
     * Fades the edge out: its colour's alpha goes down to 0.
     */
    public void fadeOut(RoutePoint edge, long duration, AnimationListener listener) {
        FadeAnimation animation = createFade(edge, 1, 0, duration, listener);
        animation.applyInitialState();
        play(animation);
    }

    private FadeAnimation createFade(RoutePoint edge, double from, double to, long duration,
                                     AnimationListener listener) {
        DoubleValue opacity = new DoubleValue(from);
        return new FadeAnimation(edge, opacity, new ValueAnimation(opacity, from, to), this, duration,
                listener);
    }

    /**
     * Moves the node from its present state to the target's colours and, if updateBounds is set,
     * to the target's bounds.
     */
    public void animateNode(RouterOptions node, RouterOptions targetState, boolean updateBounds,
                            long duration, AnimationListener listener) {
        NodeStateAnimation animation = new NodeStateAnimation(node, targetState, updateBounds, this,
                duration, listener);
        animation.applyInitialState();
        play(animation);
    }
}
