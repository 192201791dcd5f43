package app.layout.force;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.ports.LayoutGraph;
import java.util.HashMap;

/**
 * The data of a run: a NodeData per node, taken from its box with weight 1 and inertia 0, and an
 * EdgeData per edge with the run's edge length.
 */
public class LayoutState {
    private final LayoutGraph graph;
    private final HashMap nodeData = new HashMap();
    private final HashMap edgeData = new HashMap();

    LayoutState(LayoutGraph graph, double edgeLength) {
        this.graph = graph;
        NodeCursor nodes = graph.nodes();
        while (nodes.ok()) {
            Node node = nodes.node();
            nodeData.put(node, new NodeData(graph.getCenterX(node), graph.getCenterY(node), graph.getWidth(node), graph.getHeight(node)));
            nodes.next();
        }
        EdgeCursor edges = graph.edges();
        while (edges.ok()) {
            edgeData.put(edges.edge(), new EdgeData(edgeLength));
            edges.next();
        }
    }

    LayoutGraph getGraph() {
        return graph;
    }

    NodeData getNodeData(Node node) {
        return (NodeData) nodeData.get(node);
    }

    EdgeData getEdgeData(Edge edge) {
        return (EdgeData) edgeData.get(edge);
    }
}
