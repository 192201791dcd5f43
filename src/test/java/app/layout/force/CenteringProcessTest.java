/*
 * Checks that CenteringProcess scales and shifts node positions in a LayoutState so their boxes
 * fit a target rectangle, and that a node with inertia 1.0 stays where it was. It also checks that
 * the graph's nodes and edges are unchanged, and that one node too large for the rectangle cancels
 * the fit.
 */
package app.layout.force;

import static org.junit.Assert.*;

import graph.base.Node;
import graph.layout.ports.DefaultLayoutGraph;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class CenteringProcessTest {
    @Test
    public void fitsPositionsIntoTheRegion() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        Node a = ForceOwnerTest.node(g, 0, 0, 20);
        Node b = ForceOwnerTest.node(g, 300, 0, 20);
        Node fixed = ForceOwnerTest.node(g, 1000, 1000, 20);
        g.createEdge(a, fixed);
        LayoutState state = new LayoutState(g, 50);
        // Inertia 1.0 pins this node, so it stays at 1000 even though that lies outside the
        // region.
        state.getNodeData(fixed).setInertia(1.0);
        new CenteringProcess(new Rectangle2D.Double(0, 0, 200, 100)).process(null, state);
        // x shrinks by (100 - 10) / 150 about 150, then the box centre moves to (100, 50)
        assertEquals(10, state.getNodeData(a).getX(), 1e-9);
        assertEquals(190, state.getNodeData(b).getX(), 1e-9);
        assertEquals(50, state.getNodeData(b).getY(), 1e-9);
        assertEquals(1000, state.getNodeData(fixed).getX(), 0.0);
        assertEquals(3, g.nodeCount());
        assertEquals(1, g.edgeCount());
    }

    @Test
    public void nodeLargerThanRegionCancelsTheFit() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        ForceOwnerTest.node(g, 0, 0, 20);
        // Side 120 is more than the region's height of 100, so the positions are left as they were
        // and big stays at 300.
        Node big = ForceOwnerTest.node(g, 300, 0, 120);
        LayoutState state = new LayoutState(g, 50);
        new CenteringProcess(new Rectangle2D.Double(0, 0, 200, 100)).process(null, state);
        assertEquals(300, state.getNodeData(big).getX(), 0.0);
    }
}
