package graph.base;

import java.util.ArrayList;

/**
 * A node of a Graph with its outgoing and incoming edges in creation order.
 */
public class Node {
    private final Graph graph;
    final ArrayList outList = new ArrayList();
    final ArrayList inList = new ArrayList();

    Node(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * All edges at this node: the outgoing ones first, then the incoming ones.
     */
    public EdgeCursor edges() {
        ArrayList all = new ArrayList(outList);
        all.addAll(inList);
        return new EdgeCursor(all);
    }

    public EdgeCursor outEdges() {
        return new EdgeCursor(outList);
    }

    public EdgeCursor inEdges() {
        return new EdgeCursor(inList);
    }

    public Edge firstOutEdge() {
        return outList.isEmpty() ? null : (Edge) outList.get(0);
    }

    public int degree() {
        return outList.size() + inList.size();
    }
}
