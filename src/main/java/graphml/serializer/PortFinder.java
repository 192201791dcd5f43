/*
 * Answers, while writing, which port handles belong to a node and which handle sits at each end of
 * an edge, for RoutingGraph targets only; other graphs yield an empty port list and null edge
 * ports. Node ports are collected recursively through router option groups. Edge ends come from
 * the edge's route point or, for inter-edges whose end lies in another group, from the per-group
 * map that FolderAndPortHandler.bindEdgePorts fills while reading.
 */
package graphml.serializer;

import b.j.b.EdgePortInfo;
import b.j.b.output.PortLocator;
import b.j.b.output.WriteTarget;
import app.table.PortHandle;
import app.table.RoutePoint;
import app.table.RouterOptionsGroup;
import app.table.RoutingGraph;
import app.table.RouterOptions;
import b.k.hierarchy.HierarchyManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Used to identify routing ports on the RoutingGraphs.
 */
public class PortFinder implements PortLocator {

  /**
   * @see PortLocator#findPorts(graph.base.Node, WriteTarget)
   */
  public Collection findPorts(final graph.base.Node node, final WriteTarget target) {
    final List ports = new ArrayList();
    final graph.base.Graph graph = target.getGraph();
    if (graph instanceof RoutingGraph) {
      collectPortsInto(((RoutingGraph) graph).getRouterOptions(node), ports);
    }
    return ports;
  }

  // a group contributes only the ports of its children
  private void collectPortsInto(final RouterOptions options, final Collection results) {
    if (options instanceof RouterOptionsGroup) {
      for (int i = 0, n = ((RouterOptionsGroup) options).childCount(); i < n; ++i) {
        collectPortsInto(((RouterOptionsGroup) options).getChild(i), results);
      }
      return;
    }
    for (int i = 0, n = options.size(); i < n; ++i) {
      results.add(options.getPort(i));
    }
  }

  /**
   * @see PortLocator#findSourcePort(graph.base.Edge, WriteTarget)
   */
  public EdgePortInfo findSourcePort(final graph.base.Edge edge, final WriteTarget target) {
    return findPort(edge, target, true);
  }

  /**
   * @see PortLocator#findTargetPort(graph.base.Edge, WriteTarget)
   */
  public EdgePortInfo findTargetPort(final graph.base.Edge edge, final WriteTarget target) {
    return findPort(edge, target, false);
  }
  
  private EdgePortInfo findPort(final graph.base.Edge edge, final WriteTarget target, final boolean source) {
    final graph.base.Graph graph = target.getGraph();
    if (graph instanceof RoutingGraph) {
      final RoutePoint routePoint = ((RoutingGraph) graph).getRoutePoint(edge);
      final HierarchyManager hierarchyManager = ((RoutingGraph) graph).getHierarchy();
      
      // Edges that aren't inter-edges, and all edges when there is no hierarchy manager, get a
      // handle built from the route point.
      if (hierarchyManager != null && hierarchyManager.isInterEdge(edge)) {
        final graph.base.Node sourceGroup = hierarchyManager.sourceGroup(edge);
        if (source && sourceGroup == edge.source()) {
          return PortHandle.sourcePort(routePoint);
        }
        final graph.base.Node targetGroup = hierarchyManager.targetGroup(edge);
        if (!source && targetGroup == edge.target()) {
          return PortHandle.targetPort(routePoint);
        }
        // Example: for an inter-edge whose source node isn't its source group, the SOURCE_PORT map
        // is read from the edge data and the entry for that group is returned; a missing map or
        // entry gives null.
        final Map port2handle = (Map) hierarchyManager.edgeData(edge).getData(source ? "HierarchyManager.InterEdgeData.SOURCE_PORT" : "HierarchyManager.InterEdgeData.TARGET_PORT");
        if (port2handle != null) {
          return (PortHandle) port2handle.get((source ? sourceGroup : targetGroup));
        }
      } else {
        return source ? PortHandle.sourcePort(routePoint) : PortHandle.targetPort(routePoint);
      }
    }
    
    return null;
  }
  
}
