/*
 * Ties a NodeData to the edge end it stands for, source or target. isSource is true only for kind
 * SOURCE, so any other byte value reads as not source.
 */
package app.layout.force;

class NodeRef {
    public static final byte SOURCE = 0;
    public static final byte TARGET = 1;
    private final NodeData node;
    private final byte kind;
    private final ForceOwner owner;

    NodeRef(ForceOwner owner, NodeData node, byte kind) {
        this.owner = owner;
        this.node = node;
        this.kind = kind;
    }

    public NodeData getNode() {
        return this.node;
    }

    public boolean isSource() {
        return this.kind == SOURCE;
    }
}
