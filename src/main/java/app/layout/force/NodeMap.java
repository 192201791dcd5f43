package app.layout.force;

import app.layout.grouping.GroupingInfo;
import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.ports.LayoutGraph;
import java.util.HashMap;

/**
 * The LayoutNode of every node of a run and the run's edge data. A LayoutNode works on its node's
 * NodeData, is pinned at inertia 1 and has its group from the grouping, if there is one.
 */
public class NodeMap {
    private final LayoutState state;
    private final HashMap layoutNodes = new HashMap();

    NodeMap(LayoutState state, GroupingInfo grouping) {
        this.state = state;
        NodeCursor cursor = getGraph().nodes();
        while (cursor.ok()) {
            Node node = cursor.node();
            NodeData data = state.getNodeData(node);
            layoutNodes.put(node, new LayoutNode(node, new NodeDataAdapter(data), data.getInertia() == 1.0));
            cursor.next();
        }
        if (grouping != null) {
            cursor = getGraph().nodes();
            while (cursor.ok()) {
                Node parent = grouping.getParent(cursor.node());
                if (parent != grouping.getRoot()) {
                    getLayoutNode(cursor.node()).setParent(getLayoutNode(parent));
                }
                cursor.next();
            }
        }
    }

    LayoutGraph getGraph() {
        return state.getGraph();
    }

    LayoutNode getLayoutNode(Node node) {
        return (LayoutNode) layoutNodes.get(node);
    }

    EdgeData getLayoutEdge(Edge edge) {
        return state.getEdgeData(edge);
    }
}
