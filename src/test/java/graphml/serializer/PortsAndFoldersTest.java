/*
 * Round-trips a routing graph with ports, a group node and a folder node through
 * SerializerContext. It then checks that the port counts, the hierarchy and the port bindings
 * survive. A second test runs PortFinder directly on the graph before any serialization. The
 * shared fixture creates five nodes in a fixed order, so the copy read back can be indexed by
 * creation order. Ordinary edge ends are bound to ports through the edge's route point, while the
 * folder end of an inter-edge is bound only through a map in the hierarchy's edge data under
 * TARGET_PORT.
 */
package graphml.serializer;

import static org.junit.Assert.*;

import app.table.PortHandle;
import app.table.RouterOptions;
import app.table.RouterOptionsGroup;
import app.table.RoutingGraph;
import b.j.b.output.WriteTarget;
import b.k.hierarchy.HierarchyManager;
import graph.base.Edge;
import graph.base.Node;
import graph.base.NodeCursor;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PortsAndFoldersTest {
  /**
   * Key under which the hierarchy's edge data holds a map from a folder node to its port.
   */
  static final String TARGET_PORT = "HierarchyManager.InterEdgeData.TARGET_PORT";

  /**
   * Registers a new port with the given options, so its index there equals the number of ports
   * added to those options before it.
   */
  static PortHandle port(RouterOptions options) {
    PortHandle port = new PortHandle();
    options.addPort(port);
    return port;
  }

  // a (2 ports), group g (ports in its realizer's children) with member m1,
  // folder f (1 port) with member m2; edges a->g and the inter-edge a->m2
  static RoutingGraph graph() {
    RoutingGraph graph = new RoutingGraph();
    Node a = graph.createNode(), g = graph.createNode(), m1 = graph.createNode();
    Node f = graph.createNode(), m2 = graph.createNode();
    RouterOptionsGroup groupOptions = new RouterOptionsGroup();
    groupOptions.addChild(new RouterOptions());
    groupOptions.addChild(new RouterOptions());
    graph.setRouterOptions(g, groupOptions);
    PortHandle pa0 = port(graph.getRouterOptions(a)), pa1 = port(graph.getRouterOptions(a));
    // The first child gets a port that nothing uses, which puts the bound port pg at index 1 of
    // the group.
    port(groupOptions.getChild(0));
    PortHandle pg = port(groupOptions.getChild(1));
    PortHandle pf = port(graph.getRouterOptions(f));
    HierarchyManager hierarchy = new HierarchyManager();
    graph.setHierarchy(hierarchy);
    hierarchy.addGroup(g);
    hierarchy.addFolder(f);
    hierarchy.setParentNode(m1, g);
    hierarchy.setParentNode(m2, f);
    Edge e1 = graph.createEdge(a, g);
    // One route point binds a's second port as the source and the group's port as the target.
    pa1.setSourceLocation(graph.getRoutePoint(e1));
    pg.setTargetLocation(graph.getRoutePoint(e1));
    Edge inter = graph.createEdge(a, m2);
    pa0.setSourceLocation(graph.getRoutePoint(inter));
    Map folderPorts = new HashMap();
    folderPorts.put(f, pf);
    // The folder's port is put only in this map, never on the route point.
    hierarchy.edgeData(inter).putData(TARGET_PORT, folderPorts);
    return graph;
  }

  @Test
  public void portsGroupsAndFoldersRoundTrip() throws Exception {
    RoutingGraph copy = SerializerContextTest.readBack(new SerializerContext(), graph());
    Node[] n = new Node[5];
    int i = 0;
    // Nodes are collected in cursor order, which the checks below take to match creation order: a,
    // g, m1, f, m2.
    for (NodeCursor nc = copy.nodes(); nc.ok(); nc.next()) {
      n[i++] = nc.node();
    }
    assertEquals(5, i);
    // Expected port counts: a has 2, the group 2 across its children, m1 none, and the folder 1.
    assertEquals(2, copy.getRouterOptions(n[0]).size());
    assertEquals(2, copy.getRouterOptions(n[1]).size());
    assertEquals(0, copy.getRouterOptions(n[2]).size());
    assertEquals(1, copy.getRouterOptions(n[3]).size());
    HierarchyManager hierarchy = copy.getHierarchy();
    assertTrue(hierarchy.isGroupNode(n[1]) && !hierarchy.isFolderNode(n[1]));
    assertTrue(hierarchy.isFolderNode(n[3]));
    assertSame(n[1], hierarchy.getParentNode(n[2]));
    assertSame(n[3], hierarchy.getParentNode(n[4]));
    assertNull(hierarchy.getParentNode(n[0]));

    Edge e1 = copy.edges().edge();
    // Identity checks prove that the route point was rebound to the copy's own port objects,
    // picked by the same indexes.
    assertSame(copy.getRouterOptions(n[0]).getPort(1), PortHandle.sourcePort(copy.getRoutePoint(e1)));
    assertSame(copy.getRouterOptions(n[1]).getPort(1), PortHandle.targetPort(copy.getRoutePoint(e1)));
    // The inter-edge is a's second outgoing edge, after e1.
    Edge inter = e1.source().firstOutEdge().nextOutEdge();
    assertSame(n[4], inter.target());
    assertSame(copy.getRouterOptions(n[0]).getPort(0), PortHandle.sourcePort(copy.getRoutePoint(inter)));
    // the folder's port is kept in the edge's data, not bound to the route point
    assertNull(PortHandle.targetPort(copy.getRoutePoint(inter)));
    // The map's key is the copied folder node, so the reader remapped it from the source graph's
    // node.
    Map folderPorts = (Map) hierarchy.edgeData(inter).getData(TARGET_PORT);
    assertSame(copy.getRouterOptions(n[3]).getPort(0), folderPorts.get(n[3]));
  }

  @Test
  public void portFinderTakesAnInterEdgesFolderPortFromItsData() {
    RoutingGraph graph = graph();
    // The write target needs only the graph for PortFinder; the other two arguments are left null.
    WriteTarget target = new WriteTarget(graph, null, null);
    Edge inter = graph.edges().edge().nextOutEdge();
    // targetGroup yields the folder f, which is the key the finder must look up in the map.
    Node f = graph.getHierarchy().targetGroup(inter);
    PortFinder finder = new PortFinder();
    assertSame(graph.getRouterOptions(f).getPort(0), finder.findTargetPort(inter, target));
    assertSame(graph.getRouterOptions(inter.source()).getPort(0), finder.findSourcePort(inter, target));
    // Once the map is cleared no target port is found, since the route point never held one.
    graph.getHierarchy().edgeData(inter).putData(TARGET_PORT, null);
    assertNull(finder.findTargetPort(inter, target));
  }
}
