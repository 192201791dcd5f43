package graph.layout.ports;

/**
 * A port label's far corner relative to the port, plus the label's up vector.
 */
class LabelState {
    final double offsetX;
    final double offsetY;
    final double upX;
    final double upY;

    LabelState(double offsetX, double offsetY) {
        this(offsetX, offsetY, 0.0, -1.0);
    }

    LabelState(double offsetX, double offsetY, double upX, double upY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.upX = upX;
        this.upY = upY;
    }
}
