package app.animation;

/**
 * A double value that an animation can change.
 */
public class DoubleValue {
    private double value;

    public DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
