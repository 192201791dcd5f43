/*
 * A chain element that links forward to one next element.
 */
package graph.layout.ports;

public interface PortChain extends ChainElement {
	
	void setNext(ChainElement next);
	
	ChainElement next();
}
