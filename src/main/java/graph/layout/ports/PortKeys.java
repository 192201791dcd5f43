package graph.layout.ports;

/**
 * Keys for port data on a graph. Under PORT_DP_KEY the graph maps each node to its NodePort[].
 */
public final class PortKeys {
	
	public static final Object PORT_DP_KEY = "NODE_PORTS_DPKEY";
	
	private PortKeys() {
	}
}
