package graph.layout.ports;

import graph.geom.OrientedBox;

/**
 * A port of a node: its PortInfo and the box of its label.
 */
public class NodePort {
	
	private PortInfo info;
	private OrientedBox labelBox;
	
	public NodePort(PortInfo info, OrientedBox labelBox) {
		this.info = info;
		this.labelBox = labelBox;
	}
	
	public PortInfo getInfo() {
		return info;
	}
	
	public void setInfo(PortInfo info) {
		this.info = info;
	}
	
	public OrientedBox getLabelBox() {
		return labelBox;
	}
	
	public void setLabelBox(OrientedBox labelBox) {
		this.labelBox = labelBox;
	}
}
