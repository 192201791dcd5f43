package graph.layout.ports;

/**
 * The orientation of a partition (0..3) and, per orientation, whether it is mirrored. The mirror
 * flags hold one bit per orientation as PortOrientationManager.hasFlag reads them.
 */
public class PartitionLayout {
	
	private final byte orientation;
	private final int mirrorFlags;
	
	public PartitionLayout(byte orientation, int mirrorFlags) {
		this.orientation = orientation;
		this.mirrorFlags = mirrorFlags;
	}
	
	public byte getOrientation() {
		return orientation;
	}
	
	public boolean isMirrored(byte orientation) {
		return PortOrientationManager.hasFlag(orientation, mirrorFlags);
	}
}
