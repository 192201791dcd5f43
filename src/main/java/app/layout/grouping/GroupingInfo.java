package app.layout.grouping;

import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import java.util.HashMap;

/**
 * The grouping of a graph, read from the providers under GroupingKeys: which nodes are groups and
 * which group each node lies in. Top-level nodes have the root, null, as their parent.
 */
public class GroupingInfo {
    private final DataProvider groups;
    private final HashMap parents = new HashMap();

    public GroupingInfo(Graph graph) {
        DataProvider ids = graph.getDataProvider(GroupingKeys.NODE_ID);
        DataProvider parentIds = graph.getDataProvider(GroupingKeys.PARENT_NODE_ID);
        groups = graph.getDataProvider(GroupingKeys.GROUP_NODE);
        HashMap byId = new HashMap();
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            byId.put(ids.get(cursor.node()), cursor.node());
            cursor.next();
        }
        cursor = graph.nodes();
        while (cursor.ok()) {
            Object parentId = parentIds.get(cursor.node());
            if (parentId != null && byId.get(parentId) != null) {
                parents.put(cursor.node(), byId.get(parentId));
            }
            cursor.next();
        }
    }

    /**
     * A graph without the three grouping providers has no groups.
     */
    public static boolean isFlat(Graph graph) {
        return graph.getDataProvider(GroupingKeys.NODE_ID) == null || graph.getDataProvider(GroupingKeys.PARENT_NODE_ID) == null
                || graph.getDataProvider(GroupingKeys.GROUP_NODE) == null;
    }

    public boolean isGroupNode(Node node) {
        return groups.getBool(node);
    }

    public Node getParent(Node node) {
        return (Node) parents.get(node);
    }

    public Node getRoot() {
        return null;
    }

    /**
     * An inner edge joins a group to a node inside it.
     */
    public boolean isInnerEdge(Edge edge) {
        return isInside(edge.source(), edge.target()) || isInside(edge.target(), edge.source());
    }

    private boolean isInside(Node node, Node group) {
        Node parent = getParent(node);
        while (parent != getRoot()) {
            if (parent == group) {
                return true;
            }
            parent = getParent(parent);
        }
        return false;
    }

    public void dispose() {
        parents.clear();
    }
}
