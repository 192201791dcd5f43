package app.layout.grouping;

/**
 * The keys under which a graph holds its grouping: each node's id, its parent's id and whether it
 * is a group node, and the insets of group nodes.
 */
public final class GroupingKeys {
    public static final Object NODE_ID = "grouping.nodeId";
    public static final Object PARENT_NODE_ID = "grouping.parentNodeId";
    public static final Object GROUP_NODE = "grouping.groupNode";
    public static final Object GROUP_NODE_INSETS = "grouping.groupNodeInsets";

    private GroupingKeys() {
    }
}
