package graph.layout.ports;

/**
 * One entry of a PortCandidateSet: a side and how many edges it takes. The capacity serves as
 * the candidate's index.
 */
class PortCandidateEntry implements PortCandidate {
	
	private final PortSide side;
	private final int capacity;
	
	PortCandidateEntry(PortSide side, int capacity) {
		this.side = side;
		this.capacity = capacity;
	}
	
	public PortSide getSide() {
		return side;
	}
	
	public int getIndex() {
		return capacity;
	}
}
