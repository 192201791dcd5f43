/*
 * Tests SerializerContext by writing a RoutingGraph to bytes and reading the bytes into a fresh
 * graph. readBack is the shared round trip, also used by PortsAndFoldersTest. realizer registers a
 * configuration name in the global GenericNodeRealizer registry before attaching a realizer that
 * uses it. The tests cover realizer fields, colors, escaped text and typed user data. They also
 * check the XML shape of label model, placement and custom property elements, and how an unknown
 * configuration fails unless a ConfigurationReader is set on the context.
 */
package graphml.serializer;

import static org.junit.Assert.*;

import app.table.GenericNodeRealizer;
import app.table.RoutePoint;
import app.table.RoutingGraph;
import app.table.SmartNodeLabelModel;
import app.table.SmartNodeLabelModelParameter;
import b.j.b.d.ReadException;
import b.j.b.d.ReadTarget;
import b.j.b.output.WriteTarget;
import b.j.b.output.XmlWriter;
import b.layout.PreferredPlacementDescriptor;
import graph.base.Edge;
import graph.base.Node;
import graph.layout.ports.DefaultEdgeLabelLayout;
import graph.layout.ports.DefaultNodeLabelLayout;
import graph.layout.ports.EdgeLabelLayout;
import graph.layout.ports.NodeLabelLayout;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SerializerContextTest {

  /**
   * The same context both writes and reads, so any property set on it affects both directions of
   * the round trip.
   */
  static RoutingGraph readBack(SerializerContext context, RoutingGraph graph) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    context.write(graph, out);
    RoutingGraph copy = new RoutingGraph();
    context.read(new ByteArrayInputStream(out.toByteArray()), copy);
    return copy;
  }

  static GenericNodeRealizer realizer(RoutingGraph graph, Node node, String configuration) {
    // The registry is static and shared, and the name must be registered there for reading to
    // resolve the configuration.
    GenericNodeRealizer.getRegistry().addConfiguration(configuration, new HashMap());
    GenericNodeRealizer realizer = new GenericNodeRealizer();
    realizer.setConfiguration(configuration);
    graph.setRouterOptions(node, realizer);
    return realizer;
  }

  @Test
  public void genericNodesRoundTrip() throws Exception {
    RoutingGraph graph = new RoutingGraph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    GenericNodeRealizer ra = realizer(graph, a, "box");
    ra.setLocation(10, 20);
    // The checks later read the second setOffset argument back as the height, and the location's
    // first coordinate as getX.
    ra.setOffset(30, 40);
    // The alpha of 4 checks that transparency survives, not just the RGB values.
    ra.setFillColor(new Color(1, 2, 3, 4));
    ra.setSecondaryFillColor(Color.RED);
    // A null line color must read back as null rather than as some default.
    ra.setLineColor(null);
    // The style and the user data contain &, <, > and a quote and newline, so escaping must work
    // in both element text and attributes.
    ra.setStyle("round & <bold>");
    ra.putUserData("s", "x\"y\n");
    // Integer, double and boolean values check that user data keeps its types, compared as whole
    // entry lists.
    ra.putUserData("i", 7);
    ra.putUserData("d", 2.5);
    ra.putUserData("b", Boolean.TRUE);
    realizer(graph, b, "disc");
    // The edge runs from b to a, so the first node of the copy must be its target.
    graph.createEdge(b, a);

    RoutingGraph copy = readBack(new SerializerContext(), graph);
    assertEquals(2, copy.nodeCount());
    Node ca = copy.nodes().node();
    Edge edge = copy.edges().edge();
    assertEquals(1, copy.edgeCount());
    assertSame(ca, edge.target());
    GenericNodeRealizer read = (GenericNodeRealizer) copy.getRouterOptions(ca);
    assertEquals(40.0, read.getHeight(), 0);
    assertEquals(10.0, read.getX(), 0);
    assertEquals(new Color(1, 2, 3, 4), read.getFillColor());
    assertEquals(Color.RED, read.getSecondaryFillColor());
    assertNull(read.getLineColor());
    assertEquals("box", read.getConfiguration());
    assertEquals("round & <bold>", read.getStyle());
    assertEquals(ra.getUserDataEntries(), read.getUserDataEntries());
    assertEquals("disc", ((GenericNodeRealizer) copy.getRouterOptions(edge.source())).getConfiguration());
  }

  @Test
  public void labelModelAndPlacementElements() throws Exception {
    RoutingGraph graph = new RoutingGraph();
    Node node = graph.createNode();
    Edge edge = graph.createEdge(node, node);
    DefaultNodeLabelLayout nodeLabel = new DefaultNodeLabelLayout();
    nodeLabel.setLabelModel(new SmartNodeLabelModel(5));
    nodeLabel.setModelParameter(new SmartNodeLabelModelParameter(0.5, 1, 0.5, 0, 0, 3, 0, -1));
    graph.setNodeLabels(node, new NodeLabelLayout[] {nodeLabel});
    DefaultEdgeLabelLayout edgeLabel = new DefaultEdgeLabelLayout();
    // The byte codes of this descriptor are written as symbolic names joined by |, as the
    // attribute checks below show.
    edgeLabel.setPreferredPlacement(new PreferredPlacementDescriptor((byte) 5, (byte) 48, (byte) 3, 90, (byte) 2, (byte) 1, (byte) 2, 7, true));
    graph.setEdgeLabels(edge, new EdgeLabelLayout[] {edgeLabel});
    SerializerContext context = new SerializerContext();
    // Only the Route entry is expected in the output; the checks at the end require that neither
    // Skipped nor Late appears.
    context.addPropertyEntry(new Entry("Skipped", false));
    context.addPropertyEntry(new Entry("Route", true));
    context.addPropertyEntry(new Entry("Late", true));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    context.write(graph, out);

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is needed for getLocalName, getPrefix and the namespace lookups below to
    // return values.
    factory.setNamespaceAware(true);
    Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(out.toByteArray()));
    Element model = element(doc, "SmartNodeLabelModel");
    assertEquals("LabelModel", model.getParentNode().getLocalName());
    // The integer distance is written in double form, so 5 appears as "5.0".
    assertEquals("5.0", model.getAttribute("distance"));
    Element parameter = element(doc, "SmartNodeLabelModelParameter");
    assertEquals("ModelParameter", parameter.getParentNode().getLocalName());
    assertEquals("-1.0", parameter.getAttribute("upY"));
    assertEquals("3.0", parameter.getAttribute("offsetY"));
    Element placement = element(doc, "PreferredPlacementDescriptor");
    assertEquals("EdgeLabel", placement.getParentNode().getLocalName());
    assertEquals("source|center", placement.getAttribute("placement"));
    assertEquals("left|right", placement.getAttribute("side"));
    assertEquals("relative_to_edge_flow|absolute_left_in_north", placement.getAttribute("sideReference"));
    assertEquals("relative_to_edge_flow", placement.getAttribute("angleReference"));
    assertEquals("180", placement.getAttribute("angleOffsetOnRightSide"));
    assertEquals("true", placement.getAttribute("frozen"));
    // The namespace urn:route and the prefix r both come from Entry's constructor.
    Element route = (Element) doc.getElementsByTagNameNS("urn:route", "Route").item(0);
    assertEquals("r", route.getPrefix());
    assertEquals("yes", route.getAttribute("visible"));
    // The Point child from writeChildren must be the first child, after the attribute from
    // writeContent.
    assertEquals("Point", route.getFirstChild().getLocalName());
    assertEquals(0, doc.getElementsByTagNameNS("*", "Skipped").getLength() + doc.getElementsByTagNameNS("*", "Late").getLength());
  }

  /**
   * Returns the first element with this local name in any namespace, or null when there is none.
   */
  static Element element(Document doc, String name) {
    return (Element) doc.getElementsByTagNameNS("*", name).item(0);
  }

  /**
   * Route point property entry whose appliesTo answer is fixed at construction; it writes a
   * visible attribute and one empty Point child.
   */
  static class Entry extends PropertyEntry {
    final boolean applies;

    Entry(String name, boolean applies) {
      super(name, "urn:route", "r");
      this.applies = applies;
    }

    public boolean appliesTo(RoutePoint point, WriteTarget target) {
      return applies;
    }

    public void writeContent(RoutePoint point, XmlWriter writer, WriteTarget target) {
      writer.writeAttribute("visible", point.isVisible() ? "yes" : "no");
    }

    public void writeChildren(RoutePoint point, XmlWriter writer, WriteTarget target) {
      writer.startElement("Point", "urn:route");
      writer.endElement();
    }
  }

  @Test
  public void unknownConfiguration() throws Exception {
    RoutingGraph graph = new RoutingGraph();
    // The user data entry kept is expected to survive every read below.
    realizer(graph, graph.createNode(), "gone").putUserData("kept", "v");
    // Dropping the name after building makes it unknown at read time, so the first read must fail
    // with a ReadException.
    GenericNodeRealizer.getRegistry().removeConfiguration("gone");
    SerializerContext context = new SerializerContext();
    try {
      readBack(context, graph);
      fail();
    } catch (ReadException e) {
      assertEquals("Unknown configuration gone", e.getMessage());
    }

    GenericNodeRealizer.getRegistry().addConfiguration("box", new HashMap());
    // Once this reader is set, the unknown configuration no longer fails and the node gets
    // configuration box.
    context.setProperty(ConfigurationReader.class, new ConfigurationReader() {
      public void readConfiguration(org.w3c.dom.Node ele, GenericNodeRealizer nro, ReadTarget target) {
        nro.setConfiguration("box");
        nro.putUserData("fromReader", "1");
      }
    });
    RoutingGraph copy = readBack(context, graph);
    GenericNodeRealizer read = (GenericNodeRealizer) copy.getRouterOptions(copy.nodes().node());
    assertEquals("box", read.getConfiguration());
    // With only the reader set, its own user data entry does not appear in what is read; kept is
    // the sole entry.
    assertEquals("[kept=v]", read.getUserDataEntries().toString());

    // With defaultStyleKey also set, the reader's entry appears alongside kept.
    context.setProperty(GenericNodeSerializer.defaultStyleKey, Boolean.TRUE);
    copy = readBack(context, graph);
    read = (GenericNodeRealizer) copy.getRouterOptions(copy.nodes().node());
    assertEquals("[fromReader=1, kept=v]", read.getUserDataEntries().toString());
  }
}
