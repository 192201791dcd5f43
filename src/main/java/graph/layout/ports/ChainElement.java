package graph.layout.ports;

/**
 * An element that a PortChain can link to.
 */
public interface ChainElement {
}
