package graph.base;

import java.util.List;

/**
 * Walks over a snapshot of edges: ok() while there is a current edge, edge() gives it, next()
 * moves on.
 */
public class EdgeCursor {
    private final Object[] edges;
    private int index;

    public EdgeCursor(List edges) {
        this.edges = edges.toArray();
    }

    public boolean ok() {
        return index < edges.length;
    }

    public Edge edge() {
        return (Edge) edges[index];
    }

    public void next() {
        index++;
    }

    public int size() {
        return edges.length;
    }
}
