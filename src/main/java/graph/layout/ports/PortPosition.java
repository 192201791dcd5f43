/*
 * Holds an integer position and a flipped flag for a port, both changeable after construction.
 */
package graph.layout.ports;

public class PortPosition {
	
	private int position;
	private boolean flipped;
	
	public PortPosition(int pos, boolean flipped) {
		this.position = pos;
		this.flipped = flipped;
	}
	
	public int getPosition() {
		return position;
	}
	
	public void setPosition(int position) {
		// A negative position throws and leaves the old value in place.
		if(position >= 0)
			this.position = position;
		else throw new IllegalArgumentException("Negative position: "+position);
	}
	
	public boolean isFlipped() {
		return flipped;
	}
	
	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}
}
