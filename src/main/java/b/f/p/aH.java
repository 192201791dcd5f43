package b.f.p;

import java.util.TreeSet;

/**
 * Renumbers the layers that the graph's nodes use.
 */
public class aH {
    /**
     * Gives each node of the graph the index of its layer (from layers) among the used layers,
     * 0..n-1 in the same order, and returns n. A node without a layer goes to the top layer,
     * which then counts as used.
     */
    public int a(b.f.ak graph, b.e.k layers, b.e.E out) {
        TreeSet used = new TreeSet();
        boolean free = false;
        b.e.l nodes = graph.n();
        while (nodes.e()) {
            Object layer = layers.get(nodes.a_5());
            if (layer != null) {
                used.add(layer);
            } else {
                free = true;
            }
            nodes.i();
        }
        nodes = graph.n();
        while (nodes.e()) {
            b.e.o node = nodes.a_5();
            Object layer = layers.get(node);
            out.a(node, layer != null ? used.headSet(layer).size() : 0);
            nodes.i();
        }
        return used.isEmpty() && free ? 1 : used.size();
    }
}
