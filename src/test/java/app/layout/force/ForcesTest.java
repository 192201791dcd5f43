/*
 * Tests the force layout's building blocks in isolation. EdgeLayoutProcess sets edge lengths,
 * group flags, inertia and group boundaries before a layout, and removes its BendState in cleanup.
 * SpringForce and RepulsionForce are applied to one LayoutNode and read back from a
 * ForceAccumulator. The ForceOwner subclass captures the BendState handed to addState so its
 * boundaries can be inspected.
 */
package app.layout.force;

import static org.junit.Assert.*;

import app.layout.grouping.GroupingKeys;
import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeValueMap;
import graph.layout.ports.DefaultLayoutGraph;
import java.util.ArrayList;
import org.junit.Test;

public class ForcesTest {
    @Test
    public void groupBoundariesAndPresetEdgeLengths() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        NodeValueMap ids = new NodeValueMap();
        NodeValueMap parents = new NodeValueMap();
        NodeValueMap groups = new NodeValueMap();
        g.addDataProvider(GroupingKeys.NODE_ID, ids);
        g.addDataProvider(GroupingKeys.PARENT_NODE_ID, parents);
        g.addDataProvider(GroupingKeys.GROUP_NODE, groups);
        Node[] n = new Node[5];
        for (int i = 0; i < 5; i++) {
            // n0 and n1 start at (0, 0) and n2 to n4 at (30, 40); n0 is then enlarged to a 60 by
            // 80 group holding n1, and n2 is a group holding n3.
            n[i] = ForceOwnerTest.node(g, i < 2 ? 0 : 30, i < 2 ? 0 : 40, 10);
            ids.set(n[i], Integer.valueOf(i));
        }
        g.setSize(n[0], 60, 80);
        g.setCenter(n[0], 0, 0);
        groups.set(n[0], Boolean.TRUE);
        groups.set(n[2], Boolean.TRUE);
        parents.set(n[1], Integer.valueOf(0));
        parents.set(n[3], Integer.valueOf(2));
        Edge between = g.createEdge(n[1], n[3]);
        Edge into = g.createEdge(n[4], n[1]);
        Edge inner = g.createEdge(n[0], n[1]);
        final ArrayList states = new ArrayList();
        ForceOwner owner = new ForceOwner() {
            void addState(BendState state) {
                states.add(state);
            }

            void removeState(BendState state) {
                states.remove(state);
            }
        };
        // 7 is the length an edge gets when none is preset, as the edge from group n0 to its
        // member shows.
        LayoutState state = new LayoutState(g, 7);
        EdgeLayoutProcess process = new EdgeLayoutProcess(owner);
        process.process(null, state);
        // 50 is the distance from (0, 0) to (30, 40), the two members' centres.
        assertEquals(50, state.getEdgeData(between).getLength(), 1e-9);
        assertEquals(15, state.getEdgeData(into).getLength(), 1e-9);
        assertEquals(7, state.getEdgeData(inner).getLength(), 0.0);
        assertEquals(1.0, state.getNodeData(n[0]).getInertia(), 0.0);
        assertTrue(state.getNodeData(n[2]).isGroupNode());
        BendState bends = (BendState) states.get(0);
        assertNull(bends.getBoundaries(n[0]));
        // the member keeps to its group's inner box, a top-level node to both group frames
        assertEquals(1, bends.getBoundaries(n[1]).size());
        assertEquals(2, bends.getBoundaries(n[4]).size());
        // cleanup must hand the same BendState back through removeState.
        process.cleanup(state);
        assertTrue(states.isEmpty());
    }

    /**
     * Builds a NodeMap over g through a new LayoutState with edge length 50.
     */
    private static NodeMap map(DefaultLayoutGraph g) {
        return new NodeMap(new LayoutState(g, 50), null);
    }

    @Test
    public void springPullsDirectedAndPushesUndirected() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        // radius 15: undirected, the node's edge is 45 from the anchor
        Node node = ForceOwnerTest.node(g, 60, 0, Math.sqrt(450));
        LayoutNode layoutNode = map(g).getLayoutNode(node);
        ForceAccumulator accum = new ForceAccumulator();
        new SpringForce(new DefaultVector3(), 150).apply(layoutNode, null, accum);
        assertEquals(-0.6, accum.getX(), 1e-9);
        // accum is not cleared here, so the next assertion checks the sum of both springs' pushes.
        new SpringForce(new DefaultVector3(), 150, false).apply(layoutNode, null, accum);
        assertEquals(60 / 45.0 * 0.7, accum.getX(), 1e-9);
        accum.clear();
        // With rest length 50 the directed spring adds nothing at the 45 gap.
        new SpringForce(new DefaultVector3(), 50).apply(layoutNode, null, accum);
        assertEquals(0.0, accum.getX(), 0.0);
    }

    @Test
    public void repulsionPushesAwayFromACrossingEdge() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        Node node = ForceOwnerTest.node(g, 0, 10, 0);
        // The node sits 10 off the middle of an edge from (-50, 0) to (50, 0), so the sideways
        // pushes cancel and x stays 0.
        g.createEdge(ForceOwnerTest.node(g, -50, 0, 0), ForceOwnerTest.node(g, 50, 0, 0));
        NodeMap map = map(g);
        LayoutContext context = new LayoutContext(map, null);
        RepulsionForce force = new RepulsionForce();
        ForceAccumulator accum = new ForceAccumulator();
        force.apply(map.getLayoutNode(node), context, accum);
        assertEquals(0.0, accum.getX(), 1e-9);
        assertTrue(accum.getY() > 1);
        force.setCutoffEnabled(true);
        // At 300 from the edge the node is beyond the cutoff, so the y component reads 0.
        map.getLayoutNode(node).moveTo(0, 300);
        force.apply(map.getLayoutNode(node), context, accum);
        assertEquals(0.0, accum.getY(), 0.0);
    }
}
