/*
 * Builds a two-node layout graph with one labelled node and one bent edge, copies it node by node
 * and then edge by edge through a GraphCopier into the graph the copier makes, and prints the
 * boxes, label counts and edge points of both graphs.
 */
package example;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.OrientedBox;
import graph.layout.ports.DefaultLayoutGraph;
import graph.layout.ports.DefaultNodeLabelLayout;
import graph.layout.ports.EdgeLayout;
import graph.layout.ports.GraphCopier;
import graph.layout.ports.LayoutGraph;
import graph.layout.ports.NodeLabelLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The example: builds a small layout graph, copies it with GraphCopier and prints both.
 */
public class CopyExample {
    public static void main(String[] args) {
        DefaultLayoutGraph source = new DefaultLayoutGraph();
        Node a = source.createNode();
        source.setSize(a, 30, 10);
        source.setLocation(a, 0, 0);
        Node b = source.createNode();
        source.setSize(b, 40, 20);
        source.setLocation(b, 100, 50);
        DefaultNodeLabelLayout label = new DefaultNodeLabelLayout();
        // An upright box 20 wide and 8 high, anchored at its lower left corner (0, 30), so it
        // spans x 0 to 20 and y 22 to 30, below node a's box.
        label.setOrientedBox(new OrientedBox(0, 30, 20, 8, 0, -1));
        source.setNodeLabels(a, new NodeLabelLayout[]{label});
        Edge edge = source.createEdge(a, b);
        source.getEdgeLayout(edge).addPoint(15, 60);

        GraphCopier copier = new GraphCopier();
        LayoutGraph target = (LayoutGraph) copier.newInstance();
        // Maps each source node to its copy; every node is copied before any edge, so the edge
        // loop can look up both copied ends here.
        Map copies = new HashMap();
        for (NodeCursor nc = source.nodes(); nc.ok(); nc.next()) {
            copies.put(nc.node(), copier.copy(target, nc.node()));
        }
        for (EdgeCursor ec = source.edges(); ec.ok(); ec.next()) {
            Edge e = ec.edge();
            copier.copy(target, (Node) copies.get(e.source()), (Node) copies.get(e.target()), e);
        }
        print("source", source);
        print("copy", target);
    }

    private static void print(String name, LayoutGraph graph) {
        System.out.println(name + ":");
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node n = nc.node();
            System.out.println("  node at (" + graph.getX(n) + ", " + graph.getY(n) + ") size " + graph.getWidth(n)
                    + " x " + graph.getHeight(n) + ", labels " + graph.getNodeLabels(n).length);
        }
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            EdgeLayout layout = graph.getEdgeLayout(ec.edge());
            StringBuffer points = new StringBuffer();
            // Source and target points are offsets from the node centres, so an edge whose end
            // points were never set prints (0.0, 0.0) at both ends around its bend (15.0, 60.0).
            points.append(layout.getSourcePoint());
            for (int i = 0; i < layout.pointCount(); i++) {
                points.append(' ').append(layout.getPoint(i));
            }
            points.append(' ').append(layout.getTargetPoint());
            System.out.println("  edge points " + points);
        }
    }
}
