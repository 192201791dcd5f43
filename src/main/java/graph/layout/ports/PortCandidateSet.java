/*
 * Holds port candidate entries, each a side with a positive capacity, and keeps their capacities
 * summed; both cost hooks return the side's cost regardless of edge, rank or positions.
 */
package graph.layout.ports;

import graph.base.Edge;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PortCandidateSet {

	public static final Object DP_KEY = "y.layout.PortCandidateSet.DP_KEY";
	
	static final Comparator CANDIDATE_ORDER = new PortCandidateComparator();
	
	private List candidates = new ArrayList();
	/**
	 * Kept as a long so large capacities cannot overflow; size() clamps it. Example: two adds of
	 * Integer.MAX_VALUE store 4294967294 and size() returns Integer.MAX_VALUE.
	 */
	private long totalCapacity;
	
	public void add(PortSide side) {
		add(side, 1);
	}
	
	public void add(PortSide side, int capacity) {
		// Zero or negative capacity throws before the set changes.
		if(capacity > 0) {
			totalCapacity += capacity;
			candidates.add(new PortCandidateEntry(side, capacity));
		} else throw new IllegalArgumentException("Capacity must be > 0: "+capacity); 
	}

	public int size() {
		return totalCapacity > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)totalCapacity;
	}
	
	public void remove(PortCandidate candidate) {
		// indexOf matches by equals; a candidate not in the list leaves the set unchanged.
		int pos = candidates.indexOf(candidate);
		if(pos >= 0) {
			candidates.remove(pos);
			totalCapacity -= candidate.getIndex();
		}
	}
	
	public Iterator iterator() {
		return candidates.iterator();
	}

	public PortCandidateView asView() {
		return new PortCandidateListView(this, candidates);
	}
	
	protected double candidateCost(PortCandidate candidate, Edge edge, boolean rightRank) {
		return candidate.getSide().getCost();
	}
	
	protected double candidateCost(PortCandidate candidate, Edge edge, boolean rightRank, double xEdge, double xRank) {
		if(candidate.getSide().isFixed())  
			return candidate.getSide().getCost(); 
		else
			return candidate.getSide().getCost();
	}

}
