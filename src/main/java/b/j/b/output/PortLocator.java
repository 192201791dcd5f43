package b.j.b.output;

import b.j.b.EdgePortInfo;
import graph.base.Edge;
import graph.base.Node;

import java.util.Collection;

/**
 * Tells the writer the ports of a node and the ports an edge is bound to.
 */
public interface PortLocator {
    Collection findPorts(Node node, WriteTarget target);

    EdgePortInfo findSourcePort(Edge edge, WriteTarget target);

    EdgePortInfo findTargetPort(Edge edge, WriteTarget target);
}
