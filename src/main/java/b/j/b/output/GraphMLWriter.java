package b.j.b.output;

import app.table.RoutingGraph;
import b.j.b.d.NamespaceInfo;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes a RoutingGraph as a GraphML document: each node with its realizer and labels, each edge
 * with its route point and labels, all written by the registry's handlers.
 */
public class GraphMLWriter {
    private final Registry registry;

    public GraphMLWriter(Registry registry) {
        this.registry = registry;
    }

    public void write(RoutingGraph graph, OutputStream out) throws WriteException {
        XmlWriter writer = new XmlWriter();
        WriteTarget target = new WriteTarget(graph, writer, registry);
        writer.startElement("graphml", NamespaceInfo.NAMESPACE);
        writeKey(writer, "d0", "node", "nodegraphics");
        writeKey(writer, "d1", "edge", "edgegraphics");
        writer.startElement("graph", NamespaceInfo.NAMESPACE);
        writer.writeAttribute("id", "G");
        writer.writeAttribute("edgedefault", "directed");
        Map ids = new HashMap();
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            ids.put(node, "n" + ids.size());
            writer.startElement("node", NamespaceInfo.NAMESPACE);
            writer.writeAttribute("id", (String) ids.get(node));
            writeData(target, "d0", graph.getRouterOptions(node), graph.getNodeLabels(node));
            writer.endElement();
        }
        int edgeId = 0;
        for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
            Edge edge = ec.edge();
            writer.startElement("edge", NamespaceInfo.NAMESPACE);
            writer.writeAttribute("id", "e" + edgeId++);
            writer.writeAttribute("source", (String) ids.get(edge.source()));
            writer.writeAttribute("target", (String) ids.get(edge.target()));
            writeData(target, "d1", graph.getRoutePoint(edge), graph.getEdgeLabels(edge));
            writer.endElement();
        }
        writer.endElement();
        writer.endElement();
        try {
            out.write(writer.toString().getBytes("UTF-8"));
            out.flush();
        } catch (IOException e) {
            throw new WriteException("Cannot write the graph", e);
        }
    }

    private void writeKey(XmlWriter writer, String id, String owner, String type) {
        writer.startElement("key", NamespaceInfo.NAMESPACE);
        writer.writeAttribute("id", id);
        writer.writeAttribute("for", owner);
        writer.writeAttribute(NamespaceInfo.TYPE_ATTRIBUTE, type);
        writer.endElement();
    }

    private void writeData(WriteTarget target, String key, Object realizer, Object[] labels) throws WriteException {
        target.getWriter().startElement("data", NamespaceInfo.NAMESPACE);
        target.getWriter().writeAttribute("key", key);
        target.writeObject(realizer);
        for (int i = 0; i < labels.length; i++) {
            target.writeObject(labels[i]);
        }
        target.getWriter().endElement();
    }
}
