/*
 * Checks that GraphCopier rebuilds a graph node by node and then edge by edge. The nodes are
 * copied first because the edge copy takes the already copied endpoints. One test uses a layout
 * graph and checks that sizes, locations, edge path points and label layouts come across; each
 * label object is new, while a node label's oriented box is the same instance. The other test
 * feeds a plain Graph and checks only structure: counts, the edge's owning graph and its
 * endpoints.
 */
package graph.layout.ports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import graph.base.Edge;
import graph.base.Graph;
import graph.base.Node;
import graph.geom.OrientedBox;
import graph.geom.Point;

import org.junit.Test;

public class GraphCopierTest {

    @Test
    public void copiesLayoutGraphWithSizesPointsAndLabels() {
        DefaultLayoutGraph source = new DefaultLayoutGraph();
        Node a = source.createNode();
        source.setSize(a, 30, 10);
        source.setLocation(a, 5, 6);
        Node b = source.createNode();
        DefaultNodeLabelLayout nodeLabel = new DefaultNodeLabelLayout();
        // The box instance is kept so the copied label can be checked for sharing this exact
        // object rather than holding an equal duplicate.
        OrientedBox box = new OrientedBox(1, 2, 3, 4, 0, -1);
        nodeLabel.setOrientedBox(box);
        source.setNodeLabels(a, new NodeLabelLayout[]{nodeLabel});
        Edge edge = source.createEdge(a, b);
        EdgeLayout path = source.getEdgeLayout(edge);
        path.setSourcePoint(new Point(1, 1));
        path.setTargetPoint(new Point(-2, 0));
        path.addPoint(10, 20);
        DefaultEdgeLabelLayout edgeLabel = new DefaultEdgeLabelLayout();
        edgeLabel.setPreferredPlacement("placement");
        source.setEdgeLabels(edge, new EdgeLabelLayout[]{edgeLabel});

        GraphCopier copier = new GraphCopier();
        // The target comes from the copier itself; the cast is needed because the checks below
        // call layout getters such as getWidth and getNodeLabels.
        LayoutGraph target = (LayoutGraph) copier.newInstance();
        Node ca = copier.copy(target, a);
        Node cb = copier.copy(target, b);
        // The edge copy is given ca and cb, so both node copies must exist before it runs.
        Edge ce = copier.copy(target, ca, cb, edge);

        assertEquals(30, target.getWidth(ca), 0);
        assertEquals(10, target.getHeight(ca), 0);
        assertEquals(5, target.getX(ca), 0);
        assertEquals(6, target.getY(ca), 0);
        NodeLabelLayout copiedLabel = target.getNodeLabels(ca)[0];
        // The label layout is a fresh object, but its oriented box is the very same instance, so
        // the copy goes one level deep here.
        assertNotSame(nodeLabel, copiedLabel);
        assertSame(box, copiedLabel.getOrientedBox());
        // Node b was never given labels, and its copy yields an empty array that the length check
        // can read.
        assertEquals(0, target.getNodeLabels(cb).length);
        EdgeLayout copiedPath = target.getEdgeLayout(ce);
        assertEquals(new Point(1, 1), copiedPath.getSourcePoint());
        assertEquals(new Point(-2, 0), copiedPath.getTargetPoint());
        // Only the one bend added with addPoint is counted; the source and target points are held
        // apart from it.
        assertEquals(1, copiedPath.pointCount());
        assertEquals(new Point(10, 20), copiedPath.getPoint(0));
        EdgeLabelLayout copiedEdgeLabel = target.getEdgeLabels(ce)[0];
        assertNotSame(edgeLabel, copiedEdgeLabel);
        assertEquals("placement", copiedEdgeLabel.getPreferredPlacement());
    }

    @Test
    public void plainGraphGoesThroughEdgeBasedCopier() {
        Graph source = new Graph();
        Node a = source.createNode();
        Node b = source.createNode();
        Edge edge = source.createEdge(a, b);
        // The target is a plain Graph made directly, so the copier has to work without any layout
        // data on either side.
        Graph target = new Graph();

        GraphCopier copier = new GraphCopier();
        Node ca = copier.copy(target, a);
        Node cb = copier.copy(target, b);
        Edge ce = copier.copy(target, ca, cb, edge);

        assertEquals(2, target.nodeCount());
        assertEquals(1, target.edgeCount());
        // The copied edge must belong to the target graph and join the copied nodes, not the
        // source graph's nodes.
        assertSame(target, ce.getGraph());
        assertSame(ca, ce.source());
        assertSame(cb, ce.target());
        assertTrue(target.contains(ca));
    }
}
