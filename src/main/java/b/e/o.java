package b.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A node of a graph x, with its index in the graph's node list and its in- and out-edges in order.
 */
public class o {
    final x graph;
    int index;
    final ArrayList in = new ArrayList();
    final ArrayList out = new ArrayList();

    o(x graph) {
        this.graph = graph;
    }

    public int o() {
        return index;
    }

    public x p() {
        return graph;
    }

    /**
     * The first in-edge, or null.
     */
    public n e() {
        return in.isEmpty() ? null : (n) in.get(0);
    }

    /**
     * The first out-edge, or null.
     */
    public n d() {
        return out.isEmpty() ? null : (n) out.get(0);
    }

    /**
     * The out-edges, then the in-edges.
     */
    public h h() {
        ArrayList all = new ArrayList(out);
        all.addAll(in);
        return new h(all);
    }

    /**
     * Sorts the in-edges.
     */
    public void b(Comparator order) {
        Collections.sort(in, order);
    }

    /**
     * Sorts the out-edges.
     */
    public void a(Comparator order) {
        Collections.sort(out, order);
    }
}
