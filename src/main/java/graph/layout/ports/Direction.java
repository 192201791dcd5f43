package graph.layout.ports;

/**
 * The four sides of a node, in clockwise order.
 */
public enum Direction {
	NORTH, EAST, SOUTH, WEST;
	
	public boolean isHorizontal() {
		return this == EAST || this == WEST;
	}
	
	public Direction opposite() {
		return values()[(ordinal() + 2) % 4];
	}
	
	public Direction turnRight() {
		return values()[(ordinal() + 1) % 4];
	}
	
	public Direction turnLeft() {
		return values()[(ordinal() + 3) % 4];
	}
}
