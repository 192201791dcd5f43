/*
 * Drives GraphTransformAction through its option set on a small graph and checks positions against
 * hand-computed results of mirroring, rotating, scaling and translating about the bounds' centre.
 * run sets OPERATION and asserts that it was accepted, each test then sets further options, and
 * perform fires the action. The last test checks which options are enabled and which values are
 * refused.
 */
package app.graph;

import static org.junit.Assert.*;

import app.layout.force.SelectionKeys;
import app.options.OptionSet;
import app.table.DrawableHost;
import app.table.RoutingGraph;
import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeValueMap;
import graph.geom.Point;
import graph.layout.ports.EdgeLayout;
import org.junit.Before;
import org.junit.Test;

public class GraphTransformActionTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh graph and
     * action.
     */
    private final RoutingGraph g = new RoutingGraph();
    private final GraphTransformAction action = new GraphTransformAction();
    private Node a;
    private Node b;
    private EdgeLayout e;

    // a (0,0) and b (100,0), both 20x20, edge a->b bending at (60,50): bounds centre (60,25)
    @Before
    public void setUp() {
        a = node(0, 0);
        b = node(100, 0);
        Edge edge = g.createEdge(a, b);
        e = g.getEdgeLayout(edge);
        e.setSourcePoint(new Point(10, 5));
        e.addPoint(60, 50);
        action.setView(new DrawableHost(g));
    }

    private Node node(double x, double y) {
        Node n = g.createNode();
        g.setLocation(n, x, y);
        g.setSize(n, 20, 20);
        return n;
    }

    private OptionSet run(String operation) {
        OptionSet o = action.getOptions();
        // Asserting the set makes a misspelt operation fail the test instead of running the
        // default.
        assertTrue(o.set("OPERATION", operation));
        return o;
    }

    private void perform() {
        action.actionPerformed(null);
    }

    private void assertCenter(Node n, double x, double y) {
        assertEquals(x, g.getCenterX(n), 1e-9);
        assertEquals(y, g.getCenterY(n), 1e-9);
    }

    @Test
    public void mirrorsOnTheHorizontalLineThroughTheCentre() {
        run("MIRROR_ON_X-AXIS");
        perform();
        assertCenter(a, 10, 40);
        assertEquals(new Point(60, 0), e.getPoint(0));
        assertEquals(new Point(10, -5), e.getSourcePoint());
    }

    @Test
    public void rotatesAboutTheCentre() {
        run("ROTATE").set("ROTATION_ANGLE", 90);
        perform();
        // Rotating 90 degrees about (60,25) maps an offset (dx,dy) to (-dy,dx): a at offset
        // (-50,-15) lands at (75,-25), and the bend at offset (0,25) at (35,25).
        assertCenter(a, 75, -25);
        assertCenter(b, 75, 75);
        assertEquals(35, e.getPoint(0).x, 1e-9);
        assertEquals(25, e.getPoint(0).y, 1e-9);
    }

    @Test
    public void bestFitTurnsALongChainUpInATallView() {
        for (int i = 2; i < 6; i++) {
            g.createEdge(b, node(100 * i, 0));
        }
        e.clearPoints();
        // A 200x800 view fits the chain best when it stands nearly upright, but the best angle
        // need not be exactly 90, so only the ratio between a and b is checked.
        action.getView().setSize(200, 800);
        run("ROTATE").set("APPLY_BEST_FIT_ROTATION", Boolean.TRUE);
        perform();
        double w = g.getCenterX(b) - g.getCenterX(a);
        double h = g.getCenterY(b) - g.getCenterY(a);
        assertTrue(Math.abs(h) > 3 * Math.abs(w));
        assertTrue(action.createOptions().getBool("APPLY_BEST_FIT_ROTATION"));
    }

    @Test
    public void scalesNodeSizesAndEndPointsOnlyWhenAsked() {
        OptionSet o = run("SCALE");
        o.set("SCALE_FACTOR", 2.0);
        perform();
        // Doubling about (60,25) sends a from (10,10) to (-40,-5), while its size and the end
        // point stay because node sizes were not asked for.
        assertCenter(a, -40, -5);
        assertEquals(20, g.getWidth(a), 0);
        assertEquals(new Point(10, 5), e.getSourcePoint());
        o.set("SCALE_NODE_SIZE", Boolean.TRUE);
        // The second run measures the already scaled layout, whose bounds centre is (60,30), so
        // the bend at (60,75) goes to (60,120) and the end point doubles.
        perform();
        assertEquals(40, g.getWidth(a), 0);
        assertEquals(new Point(60, 120), e.getPoint(0));
        assertEquals(new Point(20, 10), e.getSourcePoint());
    }

    @Test
    public void translates() {
        OptionSet o = run("TRANSLATE");
        o.set("TRANSLATE_X", 5.0);
        o.set("TRANSLATE_Y", -3.0);
        perform();
        assertCenter(b, 115, 7);
        assertEquals(new Point(65, 47), e.getPoint(0));
    }

    @Test
    public void movesOnlyTheSelectionAndBendsBetweenSelectedNodes() {
        NodeValueMap selected = new NodeValueMap();
        selected.set(a, Boolean.TRUE);
        g.addDataProvider(SelectionKeys.SELECTED, selected);
        OptionSet o = run("TRANSLATE");
        o.set("ACT_ON_SELECTION_ONLY", Boolean.TRUE);
        o.set("TRANSLATE_X", 5.0);
        perform();
        // Only a is selected, so it moves by 5 while b and the bend between them stay.
        assertCenter(a, 15, 10);
        assertCenter(b, 110, 10);
        assertEquals(new Point(60, 50), e.getPoint(0));
    }

    @Test
    public void enumEnablesItsBoundGroupAndRangesRefuseValues() {
        OptionSet o = action.createOptions();
        assertFalse(o.getItem("ROTATION_ANGLE").isEnabled());
        assertTrue(o.set("OPERATION", "ROTATE"));
        assertTrue(o.getItem("APPLY_BEST_FIT_ROTATION").isEnabled());
        assertFalse(o.getItem("SCALE_FACTOR").isEnabled());
        assertTrue(o.getItem("ACT_ON_SELECTION_ONLY").isEnabled());
        // A refused value leaves the previous one in place, so ROTATION_ANGLE stays 0 and
        // OPERATION stays ROTATE at index 2.
        assertFalse(o.set("OPERATION", "SHEAR"));
        assertFalse(o.set("ROTATION_ANGLE", 400));
        assertEquals(0, o.getInt("ROTATION_ANGLE"));
        assertEquals(2, o.getEnum("OPERATION"));
    }
}
