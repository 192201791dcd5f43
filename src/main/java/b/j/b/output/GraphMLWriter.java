/*
 * Writes a RoutingGraph as GraphML, building the whole document in an XmlWriter buffer and only
 * then sending it to the stream. Nodes are written by walking the hierarchy. The members of each
 * folder or group node go into a nested graph, and all edges go at top level. One ids map, shared
 * through the recursion, gives nodes and ports their ids, and edges later look up their ends and
 * ports in it. The registry's ElementWriters write the realizers, labels and ports, and the
 * PortLocator decides which ports a node has and which ones an edge uses.
 */
package b.j.b.output;

import app.table.RoutingGraph;
import b.j.b.d.NamespaceInfo;
import b.k.hierarchy.HierarchyManager;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes a RoutingGraph as a GraphML document: each node with its realizer, labels and ports (as
 * the port locator finds them) and the members of group and folder nodes in a nested graph, then
 * each edge with its ports, route point and labels. The registry's handlers write the objects.
 */
public class GraphMLWriter {
    private final Registry registry;
    private final PortLocator portLocator;

    public GraphMLWriter(Registry registry, PortLocator portLocator) {
        this.registry = registry;
        this.portLocator = portLocator;
    }

    public void write(RoutingGraph graph, OutputStream out) throws WriteException {
        XmlWriter writer = new XmlWriter();
        WriteTarget target = new WriteTarget(graph, writer, registry);
        writer.startElement("graphml", NamespaceInfo.NAMESPACE);
        // Declares the data keys d0 (nodes) and d1 (edges); the type attribute is what a reader
        // can test to pick the graphics keys.
        writeKey(writer, "d0", "node", "nodegraphics");
        writeKey(writer, "d1", "edge", "edgegraphics");
        writeGraph(target, null, new HashMap());
        writer.endElement();
        try {
            // Encoded as UTF-8 to match the declaration that XmlWriter puts at the start of the
            // buffer.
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

    // writes the members of parent (the top level for null); ids maps nodes and ports to their ids
    private void writeGraph(WriteTarget target, Node parent, Map ids) throws WriteException {
        RoutingGraph graph = (RoutingGraph) target.getGraph();
        HierarchyManager hierarchy = graph.getHierarchy();
        XmlWriter writer = target.getWriter();
        writer.startElement("graph", NamespaceInfo.NAMESPACE);
        // A nested graph's id is its parent node's id plus a colon, for example "n0:".
        writer.writeAttribute("id", parent == null ? "G" : ids.get(parent) + ":");
        writer.writeAttribute("edgedefault", "directed");
        for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            Node node = nc.node();
            // With a hierarchy, only the direct members of parent are written here. Without one,
            // every node goes to the top level and nested calls write none.
            if (hierarchy != null ? hierarchy.getParentNode(node) != parent : parent != null) {
                continue;
            }
            // Nodes and ports both number from ids.size(), so they never share an id: a first node
            // n0 with two ports gives p1 and p2, and the next node gets n3.
            String id = "n" + ids.size();
            ids.put(node, id);
            writer.startElement("node", NamespaceInfo.NAMESPACE);
            writer.writeAttribute("id", id);
            boolean folder = hierarchy != null && hierarchy.isFolderNode(node);
            boolean group = hierarchy != null && hierarchy.isGroupNode(node);
            if (folder || group) {
                // A node flagged as both folder and group is written as a folder.
                writer.writeAttribute(NamespaceInfo.FOLDER_TYPE_ATTRIBUTE, folder ? "folder" : "group");
            }
            writeData(target, "d0", graph.getRouterOptions(node), graph.getNodeLabels(node));
            for (Iterator it = portLocator.findPorts(node, target).iterator(); it.hasNext();) {
                Object port = it.next();
                ids.put(port, "p" + ids.size());
                writer.startElement("port", NamespaceInfo.NAMESPACE);
                writer.writeAttribute("name", (String) ids.get(port));
                target.writeObject(port);
                writer.endElement();
            }
            if (folder || group) {
                // The nested graph goes inside the node element, before that element is closed.
                writeGraph(target, node, ids);
            }
            writer.endElement();
        }
        // Edges are written only once, at top level, after every node has been given an id.
        if (parent == null) {
            int edgeId = 0;
            for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
                Edge edge = ec.edge();
                writer.startElement("edge", NamespaceInfo.NAMESPACE);
                // Edge ids use their own counter, separate from the ids map.
                writer.writeAttribute("id", "e" + edgeId++);
                writer.writeAttribute("source", (String) ids.get(edge.source()));
                writer.writeAttribute("target", (String) ids.get(edge.target()));
                Object sourcePort = portLocator.findSourcePort(edge, target);
                if (sourcePort != null) {
                    // The port must be one that findPorts returned for the end node, since its
                    // name is looked up in ids.
                    writer.writeAttribute("sourceport", (String) ids.get(sourcePort));
                }
                Object targetPort = portLocator.findTargetPort(edge, target);
                if (targetPort != null) {
                    writer.writeAttribute("targetport", (String) ids.get(targetPort));
                }
                writeData(target, "d1", graph.getRoutePoint(edge), graph.getEdgeLabels(edge));
                writer.endElement();
            }
        }
        writer.endElement();
    }

    private void writeData(WriteTarget target, String key, Object realizer, Object[] labels) throws WriteException {
        target.getWriter().startElement("data", NamespaceInfo.NAMESPACE);
        target.getWriter().writeAttribute("key", key);
        // Whether a handler wrote the realizer or a label is not checked; anything no handler
        // takes is left out of the data element.
        target.writeObject(realizer);
        for (int i = 0; i < labels.length; i++) {
            target.writeObject(labels[i]);
        }
        target.getWriter().endElement();
    }
}
