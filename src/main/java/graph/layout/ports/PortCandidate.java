/*
 * A port candidate, given by its side and an integer index.
 */
package graph.layout.ports;

public interface PortCandidate {

	PortSide getSide();
	
	int getIndex();
	
}
