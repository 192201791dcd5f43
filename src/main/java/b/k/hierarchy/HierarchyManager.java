package b.k.hierarchy;

import graph.base.Edge;
import graph.base.Node;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The group and folder nodes of a graph and their members. A group shows its members; a closed
 * folder hides them, so an edge to a member inside a folder (an inter-edge) is shown at the
 * folder.
 */
public class HierarchyManager {
    private final Set groups = new HashSet();
    private final Set folders = new HashSet();
    private final Map parents = new HashMap();
    private final Map edgeData = new HashMap();

    public void addGroup(Node node) {
        groups.add(node);
    }

    public void addFolder(Node node) {
        folders.add(node);
    }

    public boolean isGroupNode(Node node) {
        return groups.contains(node);
    }

    public boolean isFolderNode(Node node) {
        return folders.contains(node);
    }

    /**
     * Makes the node a member of the parent (a group or folder node).
     */
    public void setParentNode(Node node, Node parent) {
        parents.put(node, parent);
    }

    /**
     * The group or folder the node is a member of, or null.
     */
    public Node getParentNode(Node node) {
        return (Node) parents.get(node);
    }

    /**
     * Whether one end of the edge lies inside a folder.
     */
    public boolean isInterEdge(Edge edge) {
        return sourceGroup(edge) != edge.source() || targetGroup(edge) != edge.target();
    }

    /**
     * The node that shows the edge's source: the outermost folder around it, else the source.
     */
    public Node sourceGroup(Edge edge) {
        return shownNode(edge.source());
    }

    /**
     * The node that shows the edge's target: the outermost folder around it, else the target.
     */
    public Node targetGroup(Edge edge) {
        return shownNode(edge.target());
    }

    private Node shownNode(Node node) {
        Node shown = node;
        for (Node parent = getParentNode(node); parent != null; parent = getParentNode(parent)) {
            if (folders.contains(parent)) {
                shown = parent;
            }
        }
        return shown;
    }

    /**
     * The data kept for the edge, created on first use.
     */
    public InterEdgeData edgeData(Edge edge) {
        InterEdgeData data = (InterEdgeData) edgeData.get(edge);
        if (data == null) {
            data = new InterEdgeData();
            edgeData.put(edge, data);
        }
        return data;
    }

    /**
     * Data kept for an edge under keys, such as the ports of its ends at the folders.
     */
    public static class InterEdgeData {
        private final Map data = new HashMap();

        public Object getData(Object key) {
            return data.get(key);
        }

        public void putData(Object key, Object value) {
            data.put(key, value);
        }
    }
}
