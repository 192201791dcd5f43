package b.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A directed graph; its nodes are numbered 0..n-1 in the order of its node list.
 */
public class x {
    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();

    /**
     * Creates a node at the end of the node list.
     */
    public o w() {
        o node = new o(this);
        node.index = nodes.size();
        nodes.add(node);
        return node;
    }

    /**
     * Creates an edge at the end of the source's out-edges and the target's in-edges.
     */
    public n a(o source, o target) {
        n edge = new n(source, target);
        edges.add(edge);
        source.out.add(edge);
        target.in.add(edge);
        return edge;
    }

    /**
     * Removes the node and every edge at it.
     */
    public void e(o node) {
        h incident = node.h();
        while (incident.e()) {
            h(incident.c_3());
            incident.i();
        }
        nodes.remove(node);
        number();
    }

    public void h(n edge) {
        if (edges.remove(edge)) {
            edge.source.out.remove(edge);
            edge.target.in.remove(edge);
        }
    }

    public l n() {
        return new l(nodes);
    }

    public h q() {
        return new h(edges);
    }

    public o[] a_6() {
        return (o[]) nodes.toArray(new o[nodes.size()]);
    }

    /**
     * The node count.
     */
    public int i() {
        return nodes.size();
    }

    /**
     * The size an array indexed by o() needs.
     */
    public int u() {
        return nodes.size();
    }

    /**
     * Sorts the node list and numbers the nodes anew.
     */
    public void b(Comparator order) {
        Collections.sort(nodes, order);
        number();
    }

    private void number() {
        for (int i = 0; i < nodes.size(); i++) {
            ((o) nodes.get(i)).index = i;
        }
    }
}
