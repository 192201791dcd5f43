package b.f.p;

import java.util.TreeSet;

/**
 * Renumbers the layers that the graph's nodes use.
 */
public class aH {
    /**
     * Gives each node of the graph the index of its layer (from layers) among the used layers,
     * 0..n-1 in the same order, and returns n.
     */
    public int a(b.f.ak graph, b.e.k layers, b.e.E out) {
        TreeSet used = new TreeSet();
        b.e.l nodes = graph.n();
        while (nodes.e()) {
            used.add(new Integer(layers.getInt(nodes.a_5())));
            nodes.i();
        }
        nodes = graph.n();
        while (nodes.e()) {
            b.e.o node = nodes.a_5();
            out.a(node, used.headSet(new Integer(layers.getInt(node))).size());
            nodes.i();
        }
        return used.size();
    }
}
