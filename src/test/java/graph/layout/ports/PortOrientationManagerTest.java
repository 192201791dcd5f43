/*
 * Tests how PortOrientationManager swaps a port's PortInfo during layout. installPort replaces it
 * with a turned copy that depends on partition data stored on the graph, and removePort puts the
 * original back and rewrites the label box. rememberPorts and restorePorts do the same swap for
 * ports reached through PortKeys.PORT_DP_KEY. The static helpers for side mapping, flag tests and
 * rotation are checked directly.
 */
package graph.layout.ports;

import static org.junit.Assert.*;

import graph.base.Graph;
import graph.base.NodeValueMap;
import graph.geom.OrientedBox;
import graph.geom.Point;
import graph.geom.Vector2D;
import org.junit.Test;

public class PortOrientationManagerTest {
	private final PortOrientationManager manager = new PortOrientationManager();
	/**
	 * The label box starts with its anchor at (3, 4) and its up vector at (0, -1).
	 */
	private final NodePort port = new NodePort(new PortInfo(), new OrientedBox(3, 4, 10, 5, 0, -1));
	private final PortInfo original = port.getInfo();

	@Test
	public void installAndRemoveMirroredOrientation1() {
		Graph g = new Graph();
		NodeValueMap partition = new NodeValueMap();
		// The partition layout is stored against the graph itself and registered under the key
		// string that installPort reads.
		partition.set(g, new PartitionLayout((byte) 1, 8));
		g.addDataProvider("PARTITION_ORIENTATION_DPKEY", partition);
		original.setLabelSide((byte) 16);
		manager.installPort(g, port, Direction.NORTH);
		PortInfo turned = port.getInfo();
		// With this partition the installed copy has label side 32 instead of 16 and angle pi/2,
		// and the label box's up vector becomes (1, 0).
		assertEquals(32, turned.getLabelSide());
		assertEquals(Math.PI / 2, turned.getAngle(), 1e-9);
		assertEquals(1, port.getLabelBox().getUpX(), 1e-9);
		manager.installPort(g, port, Direction.SOUTH);
		// A second install keeps the copy already in place instead of turning it again.
		assertSame(turned, port.getInfo());
		manager.removePort(g, port);
		assertSame(original, port.getInfo());
		assertEquals(16, original.getLabelSide());
		// The original comes back with side 16 untouched, but the anchor now reads (4, 3), the
		// initial coordinates swapped.
		assertEquals(new Point(4, 3), port.getLabelBox().getAnchor());
		assertEquals(1, port.getLabelBox().getUpX(), 1e-9);
	}

	@Test
	public void withoutPartitionNothingTurnsOrMirrors() {
		Graph g = new Graph();
		original.setLabelSide((byte) 16);
		manager.installPort(g, port, Direction.EAST);
		// Without partition data the side stays 16, yet the angle is still pi/2 and up becomes (1,
		// 0) for EAST.
		assertEquals(16, port.getInfo().getLabelSide());
		assertEquals(Math.PI / 2, port.getInfo().getAngle(), 1e-9);
		assertEquals(1, port.getLabelBox().getUpX(), 1e-9);
		assertEquals(0, port.getLabelBox().getUpY(), 1e-9);
		manager.removePort(g, port);
		// Here removal gives back the initial anchor (3, 4).
		assertEquals(new Point(3, 4), port.getLabelBox().getAnchor());
		assertEquals(1, port.getLabelBox().getUpX(), 1e-9);
	}

	@Test
	public void rememberCopiesCodesAndRestoreGivesOriginalBack() {
		Graph g = new Graph();
		NodeValueMap ports = new NodeValueMap();
		ports.set(g.createNode(), new NodePort[] {port});
		// This second node has no entry in the map, and rememberPorts must pass over it.
		g.createNode();
		g.addDataProvider(PortKeys.PORT_DP_KEY, ports);
		original.setAlignment((byte) 1);
		original.setTextDirection((byte) 4);
		original.setMirrorMode((byte) 2);
		manager.rememberPorts(g);
		PortInfo copy = port.getInfo();
		assertNotSame(original, copy);
		// The codes set on the original show up through the copy's boolean getters, so the copy
		// carries them over.
		assertTrue(copy.isLeading() && copy.isTextRotatedLeft() && copy.isMirrored() && !copy.isFlipped());
		manager.restorePorts(g);
		assertSame(original, port.getInfo());
	}

	@Test
	public void sidesFlagsAndRotation() {
		// The same WEST side maps to SOUTH or NORTH depending only on the last argument, 8 versus
		// 7, and gives null for the third combination.
		assertEquals(Direction.SOUTH, PortOrientationManager.sideForOrientation(Direction.WEST, (byte) 1, 8));
		assertEquals(Direction.NORTH, PortOrientationManager.sideForOrientation(Direction.WEST, (byte) 1, 7));
		assertNull(PortOrientationManager.sideForOrientation(Direction.WEST, (byte) 4, 15));
		assertTrue(PortOrientationManager.hasFlag((byte) 3, 2));
		assertFalse(PortOrientationManager.hasFlag((byte) 3, 13));
		original.setAngle(Math.PI / 4);
		original.setMirrorMode((byte) 2);
		original.setFlipMode((byte) 2);
		// With angle pi/4 and both mirror and flip modes set, the up vector for SOUTH is
		// (-sqrt(0.5), -sqrt(0.5)), a unit vector.
		Vector2D up = PortOrientationManager.computePortRotation(original, Direction.SOUTH);
		assertEquals(-Math.sqrt(0.5), up.getX(), 1e-9);
		assertEquals(-Math.sqrt(0.5), up.getY(), 1e-9);
	}
}
