package graph.layout.ports;

import java.util.Iterator;

/**
 * A read-only view of a PortCandidateSet.
 */
public interface PortCandidateView {
	
	int size();
	
	Iterator iterator();
}
