/*
 * Adjusts the label info and label box of node ports to the orientation and mirroring of a
 * partition layout, read from the graph's data provider under a fixed key, with orientation 0 and
 * no mirroring when absent. installPort swaps a port's info for a rotated copy, saves the original
 * and applies the side's up vector; removePort undoes this and maps the label anchor through
 * transformOffset. rememberPorts and restorePorts act as a pair on every port: the first swaps
 * each info for a normalized copy, the second looks the copy up and puts the original back.
 */
package graph.layout.ports;

import graph.base.DataProvider;
import graph.base.Graph;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.geom.OrientedBox;
import graph.geom.Point;
import graph.geom.Vector2D;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages rotations and reflections of ports of an existing graph. 
 */
public class PortOrientationManager {
	
	private static final String ORIENTATION_KEY = "PARTITION_ORIENTATION_DPKEY";

	/**
	 * savedStates keeps the saved state of each installed port. originalInfos maps each
	 * working copy back to the original info.
	 */
	private final Map savedStates = new HashMap();
	private final Map originalInfos = new HashMap();
	
	private static byte getOrientation(Graph g) {
		// The orientation comes from the PartitionLayout the provider returns for the graph
		// itself.
		DataProvider orientationKey = g.getDataProvider(ORIENTATION_KEY);
		if(orientationKey != null)
			return ((PartitionLayout)orientationKey.get(g)).getOrientation();
		return 0;
	}
	
	static boolean isMirrored(Graph g) {
		DataProvider orientationKey = g.getDataProvider(ORIENTATION_KEY);
		if(orientationKey != null) {
			PartitionLayout pl = (PartitionLayout)orientationKey.get(g);
			byte po = pl.getOrientation();
			return pl.isMirrored(po);
		} else return false;
	}

	public void rememberPorts(Graph graph) {
		DataProvider portKey = graph.getDataProvider(PortKeys.PORT_DP_KEY);
		if(portKey != null) {
			
			for(NodeCursor i = graph.nodes(); i.ok(); i.next()) {
				Node node = i.node();
				// Nodes without a port array are skipped.
				NodePort[] ports = (NodePort[])portKey.get(node);
				if(ports != null) {
					for(int j = 0; j < ports.length; j++) {
						NodePort port = ports[j];
						PortInfo info = port.getInfo();
						PortInfo copy = copyPortInfo(info);
						// The copy is the key, so restorePorts finds only a port whose info is
						// still this copy; otherwise the lookup yields null and setInfo receives
						// null.
						originalInfos.put(copy,info);
						
						port.setInfo(copy);
					}
				}
			}
			
		}
	}
	
	public void restorePorts(Graph graph) {
		DataProvider portKey = graph.getDataProvider(PortKeys.PORT_DP_KEY);
		if(portKey != null) {

			for(NodeCursor i = graph.nodes(); i.ok(); i.next()) {
				Node node = i.node();
				NodePort[] ports = (NodePort[])portKey.get(node);
				if(ports != null) {
					for(int j = 0; j < ports.length; j++) {
						NodePort port = ports[j];
						PortInfo info = port.getInfo();
						port.setInfo((PortInfo)originalInfos.get(info));
					}
				}
			}

		}
	}

	public void installPort(Graph graph, NodePort port, Direction side) {
	    // A port already saved keeps its first saved state, so a second call cannot overwrite the
	    // original info.
	    if(savedStates.containsKey(port)) // don't install twice
	        return;
	    
		PortInfo info = port.getInfo();
		Direction mirrored = mirroredSide(graph, side);
		// The saved side is the orientation-adjusted one, which removePort applies, while the up
		// vector below uses the side as given.
		savedStates.put(port, new SavedPortState(info, mirrored, null));

		// Rotation works on a copy, so the saved info object is not changed here.
		port.setInfo(rotatePort(graph, copyPortInfo(info), mirrored));
		applyPortSide(port, side);
	}
    
    private PortInfo copyPortInfo(PortInfo port) {
		PortInfo copy = new PortInfo(port);
		// Flags become byte codes: alignment 4 centered, 1 leading, else 2; label side 8 centered,
		// 16 left, else 32; text 1 horizontal, 2 rotated right, else 4; angle mode 2 absolute,
		// else 1; mirror and flip 1 fixed, else 2.
		copy.setAlignment(port.isCentered()
            ? (byte)4 : (port.isLeading() ? (byte)1 : (byte)2));
		copy.setLabelSide(port.isLabelCentered()
            ? (byte)8 : (port.isLabelLeft() ? (byte)16 : (byte)32));
		copy.setTextDirection(port.isTextHorizontal()
            ? (byte)1 : (port.isTextRotatedRight() ? (byte)2 : (byte)4));
		copy.setAngleMode(port.isAbsoluteAngle() ? (byte)2 : (byte)1);
		copy.setMirrorMode(port.isMirrorFixed() ? (byte)1 : (byte)2);
		copy.setFlipMode(port.isFlipFixed() ? (byte)1 : (byte)2);
		return copy;
    }
	
	public void removePort(Graph graph, NodePort port) {
		// The anchor is read before the info changes and set at the end, even for a port that was
		// never installed.
		Point anchor = transformOffset(graph, port.getLabelBox().getAnchor());
		
		SavedPortState savedState = (SavedPortState)savedStates.get(port);
		if(savedState != null) {
			// The up vector is computed from a normalized copy of the saved info, then the saved
			// object itself goes back onto the port.
			port.setInfo(copyPortInfo(SavedPortState.infoOf(savedState)));
			applyPortSide(port, SavedPortState.sideOf(savedState));
		
			port.setInfo(SavedPortState.infoOf(savedState));
			savedStates.remove(port);
		}
		port.getLabelBox().setAnchor(anchor);
	}
	
	private PortInfo rotatePort(Graph g, PortInfo sourceInfo, Direction side) {
		PortInfo targetInfo = new PortInfo(sourceInfo);
		
		targetInfo.setLabelSide(rotatedSide(g, sourceInfo, side));
		// Code 1 is the one copyPortInfo uses for horizontal text.
		targetInfo.setTextDirection((byte)1);
		
		double rotation = rotatedAngle(g, sourceInfo, side);
		// Example: a side angle of 1.0 on a mirrored, flipped port that adjusts its angle becomes
		// π - 1.0 + π ≈ 5.28.
		if(sourceInfo.adjustsAngle()) {
			if(targetInfo.isMirrored())
				rotation = Math.PI - rotation;
			if(targetInfo.isFlipped())
				rotation += Math.PI;
		}
		targetInfo.setAngle(rotation);
		
		// Codes 2 and 1 are those copyPortInfo writes for an absolute angle and for fixed mirror
		// and flip.
		targetInfo.setAngleMode((byte)2);
	
		targetInfo.setMirrorMode((byte)1);
		targetInfo.setFlipMode((byte)1);
		return targetInfo;
	}
	
	private byte rotatedSide(Graph g, PortInfo sourceInfo, Direction side) {
		byte ret = sourceInfo.getLabelSide();
		// Example: label side 16, text rotated right, side EAST, mirrored graph: 16 flips to 32
		// and back to 16, as the two flips cancel.
		if(sourceInfo.isTextRotatedRight() && (side == Direction.EAST || side == Direction.SOUTH)
			 || sourceInfo.isTextRotatedLeft() && (side == Direction.EAST || side == Direction.NORTH)) 
			ret = opposite(ret);
		if(isMirrored(g))
			ret = opposite(ret);
		return ret;
	}
	
	private double rotatedAngle(Graph g, PortInfo sourceInfo, Direction side) {
		double rotation = sourceInfo.getAngle();
		// Absolute angles skip the side offset; otherwise NORTH adds 0, EAST π/2, SOUTH π, WEST
		// 3π/2. Example: 0.2 on WEST gives about 4.91, and on a mirrored graph π - 4.91 ≈ -1.77.
		if(sourceInfo.isAbsoluteAngle()) 
			rotation += 0;
		else if(side == Direction.NORTH) 
			rotation += 0;
		else if(side == Direction.WEST) 
			rotation += Math.PI * 3 / 2;
		else if(side == Direction.SOUTH)
			rotation += Math.PI;
		else if(side == Direction.EAST)
			rotation += Math.PI / 2;
		if(isMirrored(g))
			rotation = Math.PI - rotation;
		return rotation;
	}
	
	private Point transformOffset(Graph g, Point offset) {
		// Orientations 0 to 3 turn the offset by quarter steps, the mirrored cases also reflecting
		// it; other values return it unchanged. Example: unmirrored orientation 1 maps (3,4) to
		// (4,-3).
		byte orientation = getOrientation(g);
		if(isMirrored(g)) {
			switch(orientation) {
			case 0:
				return new Point(-offset.getX(), offset.getY());
			case 1:
				return new Point(offset.getY(), offset.getX());
			case 2:
				return new Point(offset.getX(), -offset.getY());
			case 3:
				return new Point(-offset.getY(), -offset.getX());
			}
		} else {
			switch(orientation) {
			case 0:
				return offset;
			case 1:
				return new Point(offset.getY(), -offset.getX());
			case 2:
				return new Point(-offset.getX(), -offset.getY());
			case 3:
				return new Point(-offset.getY(), offset.getX());
			}
		}
		return offset;
	}
	
	private static Direction mirroredSide(Graph g, Direction side) {
		// Mirroring swaps only horizontal sides; the orientation then turns the side, and an
		// orientation outside 0 to 3 yields null.
		Direction mirroredSide = isMirrored(g) && side.isHorizontal()
			? side.opposite() : side;
		
		switch(getOrientation(g)) {
		case 0:
			return mirroredSide;
		case 1:
			return mirroredSide.turnRight();
		case 2:
			return mirroredSide.opposite();
		case 3:
			return mirroredSide.turnLeft();
		}
		return null;
	}
    
    public static Direction sideForOrientation(Direction side, byte partitionOrientation, int flags) {
		// Same mapping as mirroredSide, but orientation and mirroring come from the arguments,
		// with hasFlag deciding mirroring.
		Direction mirroredSide = hasFlag(partitionOrientation, flags) && side.isHorizontal()
			? side.opposite() : side;
		
		switch(partitionOrientation) {
		case 0:
			return mirroredSide;
		case 1:
			return mirroredSide.turnRight();
		case 2:
			return mirroredSide.opposite();
		case 3:
			return mirroredSide.turnLeft();
		}
		return null;
    }
    
    // Tests the flag bit that belongs to the given partition orientation.
    public static boolean hasFlag(byte partitionOrientation, int flags) {
		switch(partitionOrientation) {
		case 0:
			// Orientation 0 tests bit 1, 1 tests 8, 2 tests 4, 3 tests 2; other orientations give
			// false. Example: orientation 1 with flags 9 is true.
			return (flags & 1) != 0;
		case 1:
			return (flags & 8) != 0;
		case 2:
			return (flags & 4) != 0;
		case 3:
			return (flags & 2) != 0;
		}
		return false;
    }

	private byte opposite(byte labelSide) {
		// Swaps the left and right codes 16 and 32; any other code, centered 8 included, gives 8.
		switch(labelSide) {
		case 16: return 32;
		case 32: return 16;
		}
		return 8;
	}
	
	public static void applyPortSide(NodePort port, Direction side) {
		Vector2D up = computePortRotation(port.getInfo(), side);
		OrientedBox labelBox = port.getLabelBox();
		labelBox.setUpVector(up.getX(), up.getY());
		// The box is written back after its up vector changes.
		port.setLabelBox(labelBox);
	}
	
	public static Vector2D computePortRotation(PortInfo info, Direction side) {
		double baseAngle = 0;
		// Side-independent infos and unmatched sides keep a base of 0; the side offsets match
		// those in rotatedAngle.
		if(info.isSideIndependent()) 
			baseAngle += 0;
		else if(Direction.NORTH.equals(side)) 
			baseAngle += 0;
		else if(Direction.EAST.equals(side)) 
			baseAngle += Math.PI / 2;
		else if(Direction.SOUTH.equals(side))
			baseAngle += Math.PI;
		else if(Direction.WEST.equals(side))
			baseAngle += Math.PI * 3 / 2;
		
		double rotation = info.getAngle();
		// Here mirroring negates the angle and flipping subtracts π, unlike rotatePort, which
		// takes π minus the angle and adds π.
		if(info.adjustsAngle()) {
			if(info.isMirrored())
				rotation = -rotation;
			if(info.isFlipped())
				rotation -= Math.PI;
		}
		return unitVector(baseAngle + rotation);
	}
	
	public static Vector2D unitVector(double t) {
		// Angle 0 gives (0,-1) and π/2 gives (1,0), so NORTH with angle 0 points toward negative
		// y.
		return new Vector2D(Math.sin(t),-Math.cos(t));
	}
}
