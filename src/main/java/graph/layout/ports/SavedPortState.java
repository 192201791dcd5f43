package graph.layout.ports;

/**
 * What PortOrientationManager keeps of a port while it is installed: its original info, the side
 * it was turned to and an optional label state.
 */
class SavedPortState {
	
	private final PortInfo info;
	private final Direction side;
	private final Object labelState;
	
	SavedPortState(PortInfo info, Direction side, Object labelState) {
		this.info = info;
		this.side = side;
		this.labelState = labelState;
	}
	
	static PortInfo infoOf(SavedPortState state) {
		return state.info;
	}
	
	static Direction sideOf(SavedPortState state) {
		return state.side;
	}
}
