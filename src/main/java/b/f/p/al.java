package b.f.p;

import java.util.ArrayList;

/**
 * Collects layering constraints between nodes (or their originals) for the constraint layerer e,
 * which finds this generator on the graph. "Below" means a greater layer index.
 */
public class al {
    private final b.f.ak graph;
    private final b.e.E registration;
    /** Pairs in one layer: {x, y}. */
    final ArrayList same = new ArrayList();
    /** Distances: {upper, lower, least distance, weight}. */
    final ArrayList below = new ArrayList();
    final ArrayList top = new ArrayList();
    final ArrayList bottom = new ArrayList();

    al(b.f.ak graph, b.e.E registration) {
        this.graph = graph;
        this.registration = registration;
    }

    /**
     * x and y in the same layer.
     */
    public void a(Object x, Object y) {
        same.add(new Object[] {x, y});
    }

    /**
     * x at least d layers below y.
     */
    public void a(Object x, Object y, int d) {
        a(x, y, d, 1);
    }

    public void a(Object x, Object y, int d, int weight) {
        b(y, x, d, weight);
    }

    /**
     * y at least d layers below x.
     */
    public void b(Object x, Object y, int d) {
        b(x, y, d, 1);
    }

    public void b(Object x, Object y, int d, int weight) {
        below.add(new Object[] {x, y, Integer.valueOf(d), Integer.valueOf(weight)});
    }

    /**
     * y after x: at least one layer below it, with no pull between them.
     */
    public void c(Object x, Object y) {
        b(x, y, 1, 0);
    }

    /**
     * x in the top layer.
     */
    public void a(Object x) {
        top.add(x);
    }

    /**
     * x in the bottom layer.
     */
    public void c(Object x) {
        bottom.add(x);
    }

    /**
     * Releases the generator: the graph no longer holds it.
     */
    public void a() {
        graph.a_7(e.a);
        graph.a(registration);
    }
}
