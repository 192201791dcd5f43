package graph.util;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;

import java.util.Map;

/**
 * Creates the copies of nodes and edges when one graph is copied into another. Edge copies take
 * the already copied end nodes.
 */
public interface CopyFactory {
    Node copy(Graph g, Node sourceNode);

    Edge copy(Graph g, Node sourceStart, Node sourceEnd, Edge sourceEdge);

    Graph newInstance();

    void prepare(Graph fromGraph, Graph toGraph, Map nodeMap, Map edgeMap);

    void prepare(Graph fromGraph, Graph toGraph);
}
