package app.layout.force;

/**
 * An edge in a run: the length it pulls its nodes toward. An edge is a line, so its radius is 0.
 */
class EdgeData {
    private double length;

    EdgeData(double length) {
        this.length = length;
    }

    double getLength() {
        return length;
    }

    void setLength(double length) {
        this.length = length;
    }

    double getRadius() {
        return 0.0;
    }
}
