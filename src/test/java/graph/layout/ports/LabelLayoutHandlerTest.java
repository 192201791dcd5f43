/*
 * Exercises LabelLayoutHandler in two steps. computeLabelState records a label box relative to its
 * port's node layout, and placeLabel rebuilds a box for a new label size and port location from
 * that state. It also checks candidate creation and the rejection of malformed boxes.
 */
package graph.layout.ports;

import static org.junit.Assert.*;

import graph.base.ObjectList;
import graph.geom.OrientedBox;
import graph.geom.Size;
import org.junit.Test;

public class LabelLayoutHandlerTest {
    private final LabelLayoutHandler handler = new LabelLayoutHandler();

    private static NodeLayout at(double x, double y) {
        NodeLayout p = new NodeLayout();
        p.setLocation(x, y);
        return p;
    }

    @Test
    public void labelMovesWithPortAndDefaultsToUpperLeft() {
        // Worked example: the anchor (10, 20) minus the port at (2, 2) gives an offset of (8, 18);
        // placing at (7, -5) adds it back, giving (15, 13), with up (1, 0) kept.
        Object state = handler.computeLabelState(new OrientedBox(10, 20, 30, 8, 1, 0), at(2, 2));
        assertEquals("OrientedBox[anchor=(15.0, 13.0), size=30.0 x 8.0, up=(1.0, 0.0)]",
                handler.placeLabel(new Size(30, 8), at(7, -5), state).toString());
        // A fresh state from createState puts a 30 x 10 label at an offset of (-20, -10) from a
        // port at (100, 100), with up (0, -1).
        assertEquals("OrientedBox[anchor=(80.0, 90.0), size=30.0 x 10.0, up=(0.0, -1.0)]",
                handler.placeLabel(new Size(30, 10), at(100, 100), handler.createState()).toString());
    }

    @Test
    public void oneCandidateWithThePortsBoxAndParameter() {
        DefaultNodeLabelLayout port = new DefaultNodeLabelLayout();
        port.setOrientedBox(new OrientedBox(0, 0, 4, 4, 0, -1));
        port.setModelParameter("p");
        // The single candidate reuses the port's box object and its model parameter rather than
        // copies of them.
        ObjectList candidates = handler.createCandidates(port, at(0, 0));
        assertEquals(1, candidates.size());
        NodeLabelCandidate c = (NodeLabelCandidate) candidates.get(0);
        assertSame(port.getOrientedBox(), c.getBox());
        assertSame("p", c.getModelParameter());
    }

    @Test
    public void invalidBoxThrows() {
        // Each box is bad in one way: a zero up vector, a NaN up component, or a negative width.
        OrientedBox[] bad = {new OrientedBox(0, 0, 4, 4, 0, 0), new OrientedBox(0, 0, 4, 4, Double.NaN, -1),
                new OrientedBox(0, 0, -1, 4, 0, -1)};
        for (int i = 0; i < bad.length; i++) {
            try {
                handler.computeLabelState(bad[i], at(0, 0));
                // The box text is passed to fail, so the message names whichever box was accepted.
                fail(bad[i].toString());
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
