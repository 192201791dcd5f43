package b.f.d;

import java.util.HashMap;

/**
 * The grouping of a graph, read from the providers under f.a and f.b when it is created: group
 * flags, each node's parent and each group's children (the top level under null).
 */
public class E {
    private final b.e.k parents;
    private final b.e.k groups;
    private HashMap children = new HashMap();

    public E(b.f.ak graph) {
        parents = graph.b(f.a);
        groups = graph.b(f.b);
        b.e.l nodes = graph.n();
        while (nodes.e()) {
            b.e.o node = nodes.a_5();
            b.e.o parent = h(node);
            b.e.d list = (b.e.d) children.get(parent);
            if (list == null) {
                list = new b.e.d();
                children.put(parent, list);
            }
            list.add(node);
            nodes.i();
        }
    }

    /**
     * True if the grouping cannot be used: some node's parent is not a group node.
     */
    public static boolean a(b.f.ak graph) {
        E grouping = new E(graph);
        b.e.l nodes = graph.n();
        while (nodes.e()) {
            b.e.o parent = grouping.h(nodes.a_5());
            if (parent != null && !grouping.e(parent)) {
                return true;
            }
            nodes.i();
        }
        return false;
    }

    public boolean e(b.e.o node) {
        return groups != null && groups.getBool(node);
    }

    /**
     * The group holding the node, or null at the top level.
     */
    public b.e.o h(b.e.o node) {
        return parents == null ? null : (b.e.o) parents.get(node);
    }

    /**
     * Every member of the group (of the top level for null) at any depth: each child in graph
     * order, followed by the members of a child that is a group.
     */
    public b.e.d a(b.e.o group) {
        b.e.d members = new b.e.d();
        b.e.l cursor = d(group).d_3();
        while (cursor.e()) {
            b.e.o node = cursor.a_5();
            members.add(node);
            if (e(node)) {
                members.addAll(a(node));
            }
            cursor.i();
        }
        return members;
    }

    /**
     * The children of the group (of the top level for null), in graph order.
     */
    public b.e.d d(b.e.o group) {
        b.e.d list = (b.e.d) children.get(group);
        return list != null ? list : new b.e.d();
    }

    public void d() {
        children = null;
    }
}
