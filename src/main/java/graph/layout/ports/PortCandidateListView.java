package graph.layout.ports;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A PortCandidateView over the set's own entry list, so it shows later changes of the set.
 */
class PortCandidateListView implements PortCandidateView {
	
	private final PortCandidateSet set;
	private final List candidates;
	
	PortCandidateListView(PortCandidateSet set, List candidates) {
		this.set = set;
		this.candidates = Collections.unmodifiableList(candidates);
	}
	
	public int size() {
		return set.size();
	}
	
	public Iterator iterator() {
		return candidates.iterator();
	}
}
