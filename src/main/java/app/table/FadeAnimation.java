package app.table;

import java.awt.Color;

/**
 * Animation that fades a {@link app.table.RoutePoint} by
 * modulating its color alpha value.
 */
final class FadeAnimation extends TimedAnimation {
    private final app.animation.DoubleValue opacity;
    private final RoutePoint node;
    private final AnimationListener listener;
    private final app.animation.ValueAnimation animatedValue;
    private Color originalColor;
    private boolean originalVisible;

    /**
     * Creates a new FadeAnimation instance for the given {@link app.table.RoutePoint}. The alpha value of the node's 
     * color will be modulated by the given opacity. The given interpolator is used to animate the opacity.
     */
    public FadeAnimation(RoutePoint node, app.animation.DoubleValue opacity,
                         app.animation.ValueAnimation interpolator, AnimationManager animationManager, long duration,
                         AnimationListener listener) {
        super(animationManager, duration);
        this.node = node;
        this.opacity = opacity;
        this.animatedValue = interpolator;
        this.listener = listener;
        // Captured again in start(), so changes made between construction and start are kept.
        this.originalColor = node.getColor();
        this.originalVisible = node.isVisible();
    }

    public void start() {
        originalColor = node.getColor();
        originalVisible = node.isVisible();
        if (listener != null) {
            listener.animationStarted(node);
        }
        super.start();
    }

    /**
     * The opacity must stay within 0..1. Otherwise the alpha leaves 0..255 and the Color
     * constructor throws IllegalArgumentException. Example: opacity 0.5 gives alpha 127.
     */
    public void interpolate(double progress) {
        animatedValue.update(progress);
        node.setColor(new Color(originalColor.getRed(),
                         originalColor.getGreen(),
                         originalColor.getBlue(),
                         (int)(opacity.getValue()*255)));
    }

    public void finish() {
        if (listener != null) {
            listener.animationFinished(node);
        }
        super.finish();
    }

    /**
     * Makes the node fully transparent and visible.
     */
    void fadeOut() {
        node.setColor(new Color(originalColor.getRed(),
                               originalColor.getGreen(),
                               originalColor.getBlue(),
                               0));
        node.setVisible(true);
    }

    /**
     * Restores the node to its original color and visibility.
     */
    void applyInitialState() {
        node.setColor(originalColor);
        node.setVisible(originalVisible);
    }
}
