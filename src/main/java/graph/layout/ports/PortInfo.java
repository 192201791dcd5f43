package graph.layout.ports;

/**
 * How a port's label is laid out, as byte codes: alignment 1 leading, 2 trailing, 4 centred;
 * label side 8 centred, 16 left, 32 right; text direction 1 horizontal, 2 rotated right, 4
 * rotated left; angle mode 1 relative, 2 absolute; mirror and flip mode 1 fixed, 2 following.
 * A new info is centred, horizontal and relative at angle 0, with fixed mirror and flip.
 */
public class PortInfo {
	
	private byte alignment = 4;
	private byte labelSide = 8;
	private byte textDirection = 1;
	private byte angleMode = 1;
	private byte mirrorMode = 1;
	private byte flipMode = 1;
	private double angle;
	
	public PortInfo() {
	}
	
	public PortInfo(PortInfo info) {
		alignment = info.alignment;
		labelSide = info.labelSide;
		textDirection = info.textDirection;
		angleMode = info.angleMode;
		mirrorMode = info.mirrorMode;
		flipMode = info.flipMode;
		angle = info.angle;
	}
	
	public boolean isLeading() {
		return alignment == 1;
	}
	
	public boolean isCentered() {
		return alignment == 4;
	}
	
	public byte getLabelSide() {
		return labelSide;
	}
	
	public boolean isLabelCentered() {
		return labelSide == 8;
	}
	
	public boolean isLabelLeft() {
		return labelSide == 16;
	}
	
	public boolean isTextHorizontal() {
		return textDirection == 1;
	}
	
	public boolean isTextRotatedRight() {
		return textDirection == 2;
	}
	
	public boolean isTextRotatedLeft() {
		return textDirection == 4;
	}
	
	public boolean isAbsoluteAngle() {
		return angleMode == 2;
	}
	
	/**
	 * An absolute angle does not turn with the port's side.
	 */
	public boolean isSideIndependent() {
		return angleMode == 2;
	}
	
	/**
	 * A relative angle is adjusted for mirroring and flipping.
	 */
	public boolean adjustsAngle() {
		return angleMode == 1;
	}
	
	public boolean isMirrorFixed() {
		return mirrorMode == 1;
	}
	
	/**
	 * A label that follows mirroring is mirrored with the port.
	 */
	public boolean isMirrored() {
		return mirrorMode == 2;
	}
	
	public boolean isFlipFixed() {
		return flipMode == 1;
	}
	
	/**
	 * A label that follows flipping is flipped with the port.
	 */
	public boolean isFlipped() {
		return flipMode == 2;
	}
	
	public double getAngle() {
		return angle;
	}
	
	public void setAlignment(byte alignment) {
		this.alignment = alignment;
	}
	
	public void setLabelSide(byte labelSide) {
		this.labelSide = labelSide;
	}
	
	public void setTextDirection(byte textDirection) {
		this.textDirection = textDirection;
	}
	
	public void setAngleMode(byte angleMode) {
		this.angleMode = angleMode;
	}
	
	public void setMirrorMode(byte mirrorMode) {
		this.mirrorMode = mirrorMode;
	}
	
	public void setFlipMode(byte flipMode) {
		this.flipMode = flipMode;
	}
	
	public void setAngle(double angle) {
		this.angle = angle;
	}
}
