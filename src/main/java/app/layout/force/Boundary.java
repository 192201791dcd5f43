package app.layout.force;

/**
 * A limit on where a node moves: CONTAIN keeps it in its shape, EXCLUDE out of it, and a STRICT
 * boundary is never crossed at all. It holds from the start share to the end share of the rounds.
 * The weight of a soft CONTAIN boundary pulls a node in the shape's margin toward its core.
 */
class Boundary {
    static final int CONTAIN = 0;
    static final int EXCLUDE = 1;
    static final int STRICT = 2;
    private final BoxShape shape;
    private final int kind;
    private final double start;
    private final double end;
    private int mode;
    private double weight = 1.0;

    Boundary(BoxShape shape, int kind, double start, double end) {
        this.shape = shape;
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    void setWeight(double weight) {
        this.weight = weight;
    }

    boolean isActive(double progress) {
        return progress >= start && progress <= end;
    }

    /**
     * Adds the pull toward the core: the weight for each margin of depth in the band.
     */
    void push(Vector3 position, ForceAccumulator accum) {
        if (kind != CONTAIN || mode == STRICT) {
            return;
        }
        double[] core = {position.getX(), position.getY()};
        shape.clamp(core, shape.margin);
        double scale = weight / Math.max(shape.margin, 0.001);
        accum.add((core[0] - position.getX()) * scale, (core[1] - position.getY()) * scale, 0.0);
    }

    /**
     * Cuts the step from (x, y) to the target so that it keeps to this boundary: a refused step
     * leaves the node where it is.
     */
    void restrict(double x, double y, double[] target) {
        if (mode == STRICT) {
            if (shape.crosses(x, y, target[0], target[1])) {
                target[0] = x;
                target[1] = y;
            }
        } else if (kind == CONTAIN) {
            shape.clamp(target, 0.0);
        } else if (shape.contains(target[0], target[1])) {
            target[0] = x;
            target[1] = y;
        }
    }
}
