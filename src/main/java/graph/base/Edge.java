package graph.base;

/**
 * A directed edge from its source node to its target node.
 */
public class Edge {
    private final Graph graph;
    private final Node source;
    private final Node target;

    Edge(Graph graph, Node source, Node target) {
        this.graph = graph;
        this.source = source;
        this.target = target;
    }

    public Graph getGraph() {
        return graph;
    }

    public Node source() {
        return source;
    }

    public Node target() {
        return target;
    }

    /**
     * The other end of this edge, seen from node.
     */
    public Node opposite(Node node) {
        return node == source ? target : source;
    }

    /**
     * The source's next outgoing edge after this one, or null.
     */
    public Edge nextOutEdge() {
        int index = source.outList.indexOf(this) + 1;
        return index > 0 && index < source.outList.size() ? (Edge) source.outList.get(index) : null;
    }
}
