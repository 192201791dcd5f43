package graph.layout.ports;

/**
 * A side a port may take, with the cost of using it and whether it is fixed.
 */
public class PortSide {
	
	private final double cost;
	private final boolean fixed;
	
	public PortSide(double cost, boolean fixed) {
		this.cost = cost;
		this.fixed = fixed;
	}
	
	public double getCost() {
		return cost;
	}
	
	public boolean isFixed() {
		return fixed;
	}
}
