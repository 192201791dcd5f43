package graph.layout.ports;

import java.util.Comparator;

/**
 * Orders port candidates by the cost of their side, cheapest first, then by index.
 */
class PortCandidateComparator implements Comparator {
	
	public int compare(Object o1, Object o2) {
		PortCandidate c1 = (PortCandidate)o1;
		PortCandidate c2 = (PortCandidate)o2;
		int byCost = Double.compare(c1.getSide().getCost(), c2.getSide().getCost());
		return byCost != 0 ? byCost : c1.getIndex() - c2.getIndex();
	}
}
