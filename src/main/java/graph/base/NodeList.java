package graph.base;

/**
 * A list of nodes.
 */
public class NodeList extends ObjectList {
    public NodeCursor nodes() {
        return new NodeCursor(this);
    }
}
