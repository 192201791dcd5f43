package graph.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A directed graph of nodes and edges. Data providers are kept under keys, so that callers can
 * hand extra data (selection, grouping, ports) to whatever reads the graph.
 */
public class Graph {
    private final ArrayList nodeList = new ArrayList();
    private final ArrayList edgeList = new ArrayList();
    private final Map dataProviders = new HashMap();

    public Node createNode() {
        Node node = new Node(this);
        nodeList.add(node);
        return node;
    }

    public Edge createEdge(Node source, Node target) {
        Edge edge = new Edge(this, source, target);
        reInsertEdge(edge);
        return edge;
    }

    /**
     * Removes the node and every edge at it. The node can be put back with reInsertNode.
     */
    public void removeNode(Node node) {
        EdgeCursor edges = node.edges();
        while (edges.ok()) {
            removeEdge(edges.edge());
            edges.next();
        }
        nodeList.remove(node);
    }

    public void removeEdge(Edge edge) {
        if (edgeList.remove(edge)) {
            edge.source().outList.remove(edge);
            edge.target().inList.remove(edge);
        }
    }

    public void reInsertNode(Node node) {
        if (!nodeList.contains(node)) {
            nodeList.add(node);
        }
    }

    /**
     * Puts a removed edge back; both its ends must be in the graph.
     */
    public void reInsertEdge(Edge edge) {
        if (!edgeList.contains(edge)) {
            edgeList.add(edge);
            edge.source().outList.add(edge);
            edge.target().inList.add(edge);
        }
    }

    public boolean contains(Node node) {
        return nodeList.contains(node);
    }

    public NodeCursor nodes() {
        return new NodeCursor(nodeList);
    }

    public EdgeCursor edges() {
        return new EdgeCursor(edgeList);
    }

    public int nodeCount() {
        return nodeList.size();
    }

    public int edgeCount() {
        return edgeList.size();
    }

    public DataProvider getDataProvider(Object key) {
        return (DataProvider) dataProviders.get(key);
    }

    public void addDataProvider(Object key, DataProvider provider) {
        dataProviders.put(key, provider);
    }

    public void removeDataProvider(Object key) {
        dataProviders.remove(key);
    }

    public NodeValueMap createNodeMap() {
        return new NodeValueMap();
    }

    public void disposeNodeMap(NodeValueMap map) {
        map.clear();
    }
}
