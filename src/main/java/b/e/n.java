package b.e;

/**
 * A directed edge of a graph x.
 */
public class n {
    final o source;
    final o target;

    n(o source, o target) {
        this.source = source;
        this.target = target;
    }

    public o b() {
        return source;
    }

    public o e() {
        return target;
    }

    /**
     * The other end of the edge.
     */
    public o b(o node) {
        return node == source ? target : source;
    }

    /**
     * The next in-edge of the target, or null.
     */
    public n g() {
        return next(target.in);
    }

    /**
     * The next out-edge of the source, or null.
     */
    public n c_3() {
        return next(source.out);
    }

    private n next(java.util.List edges) {
        int index = edges.indexOf(this) + 1;
        return index < edges.size() ? (n) edges.get(index) : null;
    }
}
