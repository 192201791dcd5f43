package graph.base;

import graph.util.CopyFactory;

import java.util.Map;

/**
 * Copies the structure of a plain Graph: each copy creates the node or edge in the target.
 */
public class EdgeBasedGraphCopier implements CopyFactory {
    public Node copy(Graph g, Node sourceNode) {
        return g.createNode();
    }

    public Edge copy(Graph g, Node sourceStart, Node sourceEnd, Edge sourceEdge) {
        return g.createEdge(sourceStart, sourceEnd);
    }

    public Graph newInstance() {
        return new Graph();
    }

    public void prepare(Graph fromGraph, Graph toGraph, Map nodeMap, Map edgeMap) {
    }

    public void prepare(Graph fromGraph, Graph toGraph) {
    }
}
