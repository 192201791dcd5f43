/*
 * Applies creation properties gathered while reading to the graph being built: folder and group
 * flags for nodes, port handles for nodes, and port handles for edge ends. Each handler reads the
 * G property map from the read target and does nothing when that map is absent. Edge ports are
 * either bound directly to the edge's route point or, for hierarchy inter-edges whose end lies in
 * another group, stored per group in the edge's inter-edge data, which PortFinder.findPort reads
 * back when writing.
 */
package graphml.serializer;

import b.j.b.d.G;
import app.table.PortHandle;
import app.table.RoutingGraph;
import b.k.hierarchy.HierarchyManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Assigns the folder/group information and binds {@link PortHandle}s.
 */
class FolderAndPortHandler extends b.j.b.d.NodeHandlerBase {
  private final SerializerContext context;

  
  FolderAndPortHandler(final SerializerContext context) {
    super();
    this.context = context;
  }

  /**
   * Only the exact lower-case values "folder" and "group" set a flag, and the two checks can't
   * both match; any other or missing value leaves the map unchanged.
   */
  public void markFolderOrGroup(final b.j.b.d.ReadContext context) {
    final G nodeProperties = (G) context
        .getTarget().getProperty(G.class);
    if (nodeProperties != null) {
      final String folderType = context.getElement().getAttribute("yfiles.foldertype");
      if ("folder".equals(folderType)) {
        nodeProperties.put("y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE", Boolean.TRUE);
      }
      if ("group".equals(folderType)) {
        nodeProperties.put("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE", Boolean.TRUE);
      }
    }
  }

  /**
   * Does nothing unless the graph is a RoutingGraph and the NODE_PORTS entry is a non-empty
   * collection.
   */
  public void connectNodePorts(final b.j.b.d.ReadContext context) {
    final b.j.b.d.ReadTarget target = context.getTarget();
    if (target.getGraph() instanceof RoutingGraph) {
      G nodeProperties = (G) target.getProperty(G.class);
      if (nodeProperties != null) {
        Object nodePorts = nodeProperties.get("y.io.graphml.input.CreationPropertyKeys.NODE_PORTS");
        if (nodePorts instanceof Collection && !((Collection) nodePorts).isEmpty()) {
          final RoutingGraph routingGraph = (RoutingGraph) target.getGraph();
          final graph.base.Node node = (graph.base.Node) target.getOwner();
          for (final Iterator it = ((Collection) nodePorts).iterator(); it.hasNext();) {
            final PortHandle port = (PortHandle) it.next();
            // Only ports without an owner are added to this node's router options; ports that
            // already have an owner are left where they are.
            if (port.getOwner() == null) {
              routingGraph.getRouterOptions(node).addPort(port);
            }
          }
        }
      }
    }
  }
  
  public void bindEdgePorts(final b.j.b.d.ReadContext context) {
    final b.j.b.d.ReadTarget target = context.getTarget();
    if (target.getGraph() instanceof RoutingGraph) {
      G nodeProperties = (G) target.getProperty(G.class);
      if (nodeProperties != null) {
        final RoutingGraph routingGraph = (RoutingGraph) target.getGraph();
        final graph.base.Edge edge = (graph.base.Edge) target.getOwner();
        final HierarchyManager hierarchyManager =
          routingGraph.getHierarchy();
        
        Object sourcePort = nodeProperties.get("y.io.graphml.input.CreationPropertyKeys.SOURCE_PORT");
        if (sourcePort instanceof PortHandle) {
          // The port attaches directly to the edge's route point when there is no hierarchy, when
          // the edge isn't an inter-edge, or when its source group is its own source node;
          // otherwise it is recorded under the source group.
          if (hierarchyManager == null || !hierarchyManager.isInterEdge(edge) || hierarchyManager.sourceGroup(edge) == edge.source()) {
            ((PortHandle) sourcePort).setSourceLocation(routingGraph.getRoutePoint(edge));
          } else {
            Map port2handle = (Map) hierarchyManager.edgeData(edge).getData("HierarchyManager.InterEdgeData.SOURCE_PORT");
            // The map is created on first use and stored back in the edge data, so ports for other
            // groups of the same edge share it; PortFinder looks ports up in it by group.
            if (port2handle == null) {
              port2handle = new HashMap();
              hierarchyManager.edgeData(edge).putData("HierarchyManager.InterEdgeData.SOURCE_PORT", port2handle);
            }
            port2handle.put(hierarchyManager.sourceGroup(edge), sourcePort);
          }
        }

        Object targetPort = nodeProperties.get("y.io.graphml.input.CreationPropertyKeys.TARGET_PORT");
        if (targetPort instanceof PortHandle) {
          // Same decision as for the source end, using the target group and the target node.
          if (hierarchyManager == null || !hierarchyManager.isInterEdge(edge) || hierarchyManager.targetGroup(edge) == edge.target()) {
            ((PortHandle) targetPort).setTargetLocation(routingGraph.getRoutePoint(edge));
          } else {
            Map port2handle = (Map) hierarchyManager.edgeData(edge).getData("HierarchyManager.InterEdgeData.TARGET_PORT");
            if (port2handle == null) {
              port2handle = new HashMap();
              hierarchyManager.edgeData(edge).putData("HierarchyManager.InterEdgeData.TARGET_PORT", port2handle);
            }
            port2handle.put(hierarchyManager.targetGroup(edge), targetPort);
          }
        }
      }
    }
  }
}
