/*
 * Runs ForceOwner.doLayout end to end on small DefaultLayoutGraph instances and checks the result
 * by geometry. Coincident nodes must spread apart with finite coordinates, and seeded runs must
 * keep edges short. The neighbour mode and the cutoff must each change positions, a selected group
 * must hold its members inside and keep other nodes out, and a per-node scale factor must shrink a
 * node's step. The static helpers node and dist are also used by the other tests in this package
 * to build nodes and measure them.
 */
package app.layout.force;

import static org.junit.Assert.*;

import app.layout.grouping.GroupingKeys;
import graph.base.Node;
import graph.base.NodeValueMap;
import graph.layout.ports.DefaultLayoutGraph;
import org.junit.Test;

public class ForceOwnerTest {
    /**
     * Creates a square node of side size centred on (x, y).
     */
    static Node node(DefaultLayoutGraph graph, double x, double y, double size) {
        Node node = graph.createNode();
        graph.setSize(node, size, size);
        graph.setCenter(node, x, y);
        return node;
    }

    /**
     * Euclidean distance between the two nodes' centres.
     */
    static double dist(DefaultLayoutGraph g, Node a, Node b) {
        return Math.hypot(g.getCenterX(a) - g.getCenterX(b), g.getCenterY(a) - g.getCenterY(b));
    }

    @Test
    public void nodesOnTopOfEachOtherEndApart() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        // All four nodes start on the same point, so the layout must break the tie without
        // producing NaN or infinite coordinates.
        Node[] n = new Node[4];
        for (int i = 0; i < 4; i++) {
            n[i] = node(g, 100, 100, 20);
        }
        g.createEdge(n[0], n[1]);
        g.createEdge(n[2], n[3]);
        new ForceOwner().doLayout(g);
        for (int i = 0; i < 4; i++) {
            assertTrue(Double.isFinite(g.getCenterX(n[i])) && Double.isFinite(g.getCenterY(n[i])));
        }
        double connected = Math.max(dist(g, n[0], n[1]), dist(g, n[2], n[3]));
        assertTrue(connected > 0.001);
        // Each node of one pair must end farther from each node of the other pair than the longer
        // edge is long, so the two components separate.
        for (int i = 0; i < 2; i++) {
            for (int j = 2; j < 4; j++) {
                assertTrue(dist(g, n[i], n[j]) > connected);
            }
        }
    }

    @Test
    public void aPileOnOneSpotStaysWithinReach() {
        // Ten seeds give ten different tie breaks; n[5] has no edge, and all three edges must stay
        // under 150 in each run.
        for (long seed = 0; seed < 10; seed++) {
            DefaultLayoutGraph g = new DefaultLayoutGraph();
            Node[] n = new Node[6];
            for (int i = 0; i < 6; i++) {
                n[i] = node(g, 100, 100, 20);
            }
            g.createEdge(n[0], n[1]);
            g.createEdge(n[1], n[2]);
            g.createEdge(n[3], n[4]);
            ForceOwner owner = new ForceOwner();
            owner.setSeed(seed);
            owner.doLayout(g);
            for (int i = 0; i < 6; i++) {
                assertTrue(Double.isFinite(g.getCenterX(n[i])) && Double.isFinite(g.getCenterY(n[i])));
            }
            assertTrue(dist(g, n[0], n[1]) < 150);
            assertTrue(dist(g, n[1], n[2]) < 150);
            assertTrue(dist(g, n[3], n[4]) < 150);
        }
    }

    // the lone node's position after a layout of a chain and a node far below it
    private static double[] layout(ForceOwner owner) {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        Node a = node(g, -50, 0, 10);
        Node b = node(g, 50, 0, 10);
        g.createEdge(a, b);
        g.createEdge(b, node(g, 0, 30, 10));
        Node lone = node(g, 0, 400, 10);
        // A fixed seed makes the runs differ only in the owner's setting.
        owner.setSeed(3);
        owner.doLayout(g);
        return new double[] {g.getCenterX(a), g.getCenterY(a), g.getCenterX(lone), g.getCenterY(lone)};
    }

    @Test
    public void neighborModeAndCutoffReachTheirForces() {
        double[] plain = layout(new ForceOwner());
        ForceOwner power = new ForceOwner();
        power.setNeighborMode(3);
        double[] powered = layout(power);
        // Neighbour mode 3 must move node a, which has edges; the cutoff must move the lone node,
        // which starts 400 below the rest.
        assertTrue(Math.abs(plain[0] - powered[0]) + Math.abs(plain[1] - powered[1]) > 1e-6);
        ForceOwner cutoff = new ForceOwner();
        cutoff.setCutoffEnabled(true);
        double[] cut = layout(cutoff);
        assertTrue(Math.abs(plain[2] - cut[2]) + Math.abs(plain[3] - cut[3]) > 1e-6);
    }

    @Test
    public void selectedGroupKeepsMembersInAndOthersOut() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        NodeValueMap ids = new NodeValueMap();
        NodeValueMap parents = new NodeValueMap();
        NodeValueMap groups = new NodeValueMap();
        g.addDataProvider(GroupingKeys.NODE_ID, ids);
        g.addDataProvider(GroupingKeys.PARENT_NODE_ID, parents);
        g.addDataProvider(GroupingKeys.GROUP_NODE, groups);
        Node group = node(g, 0, 0, 100);
        ids.set(group, "g");
        groups.set(group, Boolean.TRUE);
        Node[] n = {node(g, 0, 0, 10), node(g, 10, 0, 10), node(g, 80, 0, 10), node(g, 0, 80, 10)};
        for (int i = 0; i < 4; i++) {
            ids.set(n[i], "n" + i);
            // Only n0 and n1 belong to the group; the edge cycle n0, n1, n2, n3 links members and
            // outsiders, so forces pull across the group's border.
            parents.set(n[i], i < 2 ? "g" : null);
            g.createEdge(n[i], n[(i + 1) % 4]);
        }
        ForceOwner owner = new ForceOwner();
        owner.doLayout(g);
        assertEquals(0.0, g.getCenterX(group), 0.0);
        for (int i = 0; i < 4; i++) {
            double x = Math.abs(g.getCenterX(n[i]));
            double y = Math.abs(g.getCenterY(n[i]));
            // inner box: the group less insets 5; frame: the group plus a margin of 9
            assertEquals(i < 2, x <= 45 && y <= 45);
            assertEquals(i < 2, x < 59 && y < 59);
        }
        // The owner's grouping field is cleared once the layout is done.
        assertTrue(owner.grouping == null);
    }

    @Test
    public void weightScalesTheStep() {
        DefaultLayoutGraph g = new DefaultLayoutGraph();
        Node a = node(g, 0, 0, 10);
        Node b = node(g, 30, 0, 10);
        Node c = node(g, 0, 40, 10);
        g.createEdge(a, b);
        g.createEdge(b, c);
        ForceOwner owner = new ForceOwner();
        // One round gives a single step to measure.
        owner.setRounds(1);
        owner.doLayout(g);
        double step = g.getCenterX(b) - 30;
        // Reset to the starting positions so the second run differs from the first only by the
        // factors.
        g.setCenter(a, 0, 0);
        g.setCenter(b, 30, 0);
        g.setCenter(c, 0, 40);
        NodeValueMap factors = new NodeValueMap();
        factors.set(a, Double.valueOf(1.0));
        factors.set(b, Double.valueOf(0.75));
        // c has no factor; a's 1.0 pins it entirely, and b's 0.75 leaves 1 - 0.75 = 0.25 of its
        // unweighted step, hence step / 4.
        g.addDataProvider(ScaleKeys.FACTOR, factors);
        owner.doLayout(g);
        assertEquals(0.0, g.getCenterX(a), 0.0);
        assertEquals(0.0, g.getCenterY(a), 0.0);
        assertEquals(step / 4, g.getCenterX(b) - 30, 1e-9);
        // A non-zero step keeps the quarter comparison from passing trivially.
        assertTrue(Math.abs(step) > 0.1);
    }
}
