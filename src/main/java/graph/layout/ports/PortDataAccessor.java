/*
 * Read access to the layout data of a port passed as an untyped Object, plus overall bounds.
 */
package graph.layout.ports;

import java.awt.Rectangle;

public interface PortDataAccessor {
	
	MutablePoint getPortOffset(Object port);
	
	EdgeLayout getPortLabels(Object port);
	
	NodeLabelLayout[] getPortCandidates(Object port);
	
	EdgeLabelLayout[] getPortBends(Object port);

	Rectangle getBounds();
}
