/*
 * Takes nodes out of a graph while recording them and their edges, so unhideAll can later put
 * every recorded node back, then every edge, and start empty again.
 */
package app.util;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeList;
import java.util.ArrayList;

/**
 * Takes nodes and their edges out of a graph for a while; unhideAll puts them all back.
 */
public class NodeHider {
    private final Graph graph;
    private final ArrayList nodes = new ArrayList();
    private final ArrayList edges = new ArrayList();

    public NodeHider(Graph graph) {
        this.graph = graph;
    }

    public void hide(NodeList list) {
        NodeCursor cursor = list.nodes();
        while (cursor.ok()) {
            Node node = cursor.node();
            // The node's edges are recorded before removeNode so they can be reinserted later.
            EdgeCursor nodeEdges = node.edges();
            while (nodeEdges.ok()) {
                edges.add(nodeEdges.edge());
                nodeEdges.next();
            }
            graph.removeNode(node);
            nodes.add(node);
            cursor.next();
        }
    }

    public void unhideAll() {
        // Nodes go back first, so each edge's end nodes are in the graph again before the edge is.
        for (int i = 0; i < nodes.size(); i++) {
            graph.reInsertNode((Node) nodes.get(i));
        }
        for (int i = 0; i < edges.size(); i++) {
            graph.reInsertEdge((Edge) edges.get(i));
        }
        // Clearing lets the next hide start fresh and makes a repeated unhideAll do nothing.
        nodes.clear();
        edges.clear();
    }
}
