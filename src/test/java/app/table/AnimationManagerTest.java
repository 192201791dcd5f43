/*
 * Checks AnimationManager's timed changes. fadeIn and fadeOut move an edge colour's alpha, and
 * animateNode blends a RouterOptions node's position, size and colours toward a target. An
 * AnimationListener hears one start, bounds changes and one finish. Each DrawableHost subclass
 * records state in repaint, so entry i of its list is the state painted at the i-th repaint.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import org.junit.Test;

public class AnimationManagerTest {
    /** Records the listener's calls; 40 ms play as two steps, progress 0.5 and 1.0. */
    static class Recorder implements AnimationListener {
        final ArrayList events = new ArrayList();
        /**
         * The edge colour when the start is announced, or null if the edge was hidden then.
         */
        Color startColor;

        public void animationStarted(Object node) {
            events.add("started");
            if (node instanceof RoutePoint) {
                startColor = ((RoutePoint) node).isVisible() ? ((RoutePoint) node).getColor() : null;
            }
        }

        public void animationFinished(Object node) {
            events.add("finished");
        }

        public void boundsChanged(RouterOptions node) {
            events.add("bounds");
        }
    }

    @Test
    public void fadesAnEdgeOutAndBackIn() {
        final RoutePoint edge = new RoutePoint();
        edge.setColor(new Color(10, 20, 30));
        final ArrayList seen = new ArrayList();
        AnimationManager manager = new AnimationManager(new DrawableHost(new RoutingGraph()) {
            public void repaint() {
                seen.add(edge.getColor());
            }
        });
        manager.fadeOut(edge, 40, null);
        // Frame 0 is progress 0.5 of the 40 ms fade: alpha 255 halved gives 127.
        assertEquals(new Color(10, 20, 30, 127), seen.get(0));
        assertEquals(new Color(10, 20, 30, 0), edge.getColor());
        // Hide the edge so the fade-in must make it visible again by its start, which startColor
        // records.
        edge.setVisible(false);
        Recorder recorder = new Recorder();
        manager.fadeIn(edge, 40, recorder);
        assertEquals(new Color(10, 20, 30, 0), recorder.startColor);
        // Frame 3 is the fade-in's half-way frame, again alpha 127.
        assertEquals(new Color(10, 20, 30, 127), seen.get(3));
        assertEquals(new Color(10, 20, 30), edge.getColor());
        assertTrue(edge.isVisible());
    }

    @Test
    public void movesANodeToTheTargetState() {
        final RouterOptions node = new RouterOptions();
        // The offset is the starting width and height, as the half-way 20 by 30 on the way to 30
        // by 50 shows.
        node.setOffset(10, 10);
        node.setFillColor(new Color(0, 0, 0));
        RouterOptions target = new RouterOptions();
        target.setLocation(100, 20);
        target.setOffset(30, 50);
        target.setFillColor(new Color(200, 100, 50, 55));
        target.setSecondaryFillColor(new Color(100, 100, 100));
        target.setLineColor(null);
        final ArrayList seen = new ArrayList();
        new AnimationManager(new DrawableHost(new RoutingGraph()) {
            public void repaint() {
                seen.add(node.copy());
            }
        }).animateNode(node, target, true, 40, null);
        // Half way: x 0 to 100 gives 50, and fill (0, 0, 0, 255) to (200, 100, 50, 55) gives (100,
        // 50, 25, 155).
        RouterOptions middle = (RouterOptions) seen.get(0);
        assertEquals(50, middle.getX(), 0);
        assertEquals(10, middle.getY(), 0);
        assertEquals(20, middle.getWidth(), 0);
        assertEquals(30, middle.getHeight(), 0);
        assertEquals(new Color(100, 50, 25, 155), middle.getFillColor());
        // only the target has a secondary colour: it blends from the source fill
        assertEquals(new Color(50, 50, 50), middle.getSecondaryFillColor());
        // nothing to blend into a null line colour: untouched until the end
        assertEquals(Color.BLACK, middle.getLineColor());
        assertEquals(100, node.getX(), 0);
        assertEquals(50, node.getHeight(), 0);
        assertEquals(target.getFillColor(), node.getFillColor());
        assertEquals(target.getSecondaryFillColor(), node.getSecondaryFillColor());
        assertNull(node.getLineColor());
    }

    @Test
    public void listenerHearsStartFinishAndBoundsOnlyWhileAnimating() {
        RouterOptions node = new RouterOptions();
        RouterOptions target = node.copy();
        target.setX(8);
        Recorder recorder = new Recorder();
        // No host here; the recorder alone observes the run.
        new AnimationManager().animateNode(node, target, true, 40, recorder);
        ArrayList events = recorder.events;
        assertEquals("started", events.get(0));
        assertEquals("finished", events.get(events.size() - 1));
        assertEquals(events.indexOf("finished"), events.lastIndexOf("finished"));
        assertEquals(0, events.lastIndexOf("started"));
        assertTrue(events.contains("bounds"));
        // A change after the finish no longer reaches the listener, so finished stays last.
        node.setX(1);
        assertEquals("finished", events.get(events.size() - 1));
    }
}
