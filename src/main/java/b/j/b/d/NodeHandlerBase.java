package b.j.b.d;

/**
 * The reader's handler at each node and edge element: called with the element's creation
 * properties (G) in the ReadTarget.
 */
public abstract class NodeHandlerBase {
    /**
     * Called before the node is created: marks it as folder or group in its G.
     */
    public abstract void markFolderOrGroup(ReadContext context);

    /**
     * Called once the node (the target's owner) and its realizer exist.
     */
    public abstract void connectNodePorts(ReadContext context);

    /**
     * Called once the edge (the target's owner) exists.
     */
    public abstract void bindEdgePorts(ReadContext context);
}
