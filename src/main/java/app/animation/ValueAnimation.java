package app.animation;

/**
 * Moves a {@link DoubleValue} linearly from a start value to an end value as the progress goes
 * from 0 to 1.
 */
public class ValueAnimation {
    private final DoubleValue value;
    private final double from;
    private final double to;

    public ValueAnimation(DoubleValue value, double from, double to) {
        this.value = value;
        this.from = from;
        this.to = to;
    }

    public void update(double progress) {
        value.setValue(from + (to - from) * progress);
    }
}
