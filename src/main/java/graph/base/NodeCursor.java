package graph.base;

import java.util.List;

/**
 * Walks over a snapshot of nodes: ok() while there is a current node, node() gives it, next()
 * moves on.
 */
public class NodeCursor {
    private final Object[] nodes;
    private int index;

    public NodeCursor(List nodes) {
        this.nodes = nodes.toArray();
    }

    public boolean ok() {
        return index < nodes.length;
    }

    public Node node() {
        return (Node) nodes[index];
    }

    public void next() {
        index++;
    }

    public int size() {
        return nodes.length;
    }
}
