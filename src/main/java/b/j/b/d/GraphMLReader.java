/*
 * Reads a namespace-aware GraphML document into a RoutingGraph in two passes: first the node tree,
 * recursing into nested graph elements, then every edge element in the document. A single ids map,
 * filled while nodes and their ports are read, is how edges later find their end nodes and ports.
 * The ReadTarget is shared state: its owner and its G property are reset for each node and edge
 * before the handlers are called. The handler calls at each node run in a fixed order, so that
 * each one sees what the previous step set up.
 */
package b.j.b.d;

import app.table.RouterOptions;
import app.table.RoutingGraph;
import b.j.b.EdgePortInfo;
import b.j.b.output.Registry;
import b.k.hierarchy.HierarchyManager;
import graph.base.Node;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a GraphML document back into a RoutingGraph: nodes with the realizers that the node
 * graphics handler reads, their ports, the group and folder nodes with their members, and the
 * edges with their ports. The node handler is called at each node and edge with its creation
 * properties (G) in the ReadTarget.
 */
public class GraphMLReader {
    private final Registry registry;
    private final ElementHandlerBase nodeGraphicsHandler;
    private final NodeHandlerBase nodeHandler;
    private final Map properties;

    /**
     * The properties are handed to the handlers through the ReadTarget.
     */
    public GraphMLReader(Registry registry, ElementHandlerBase nodeGraphicsHandler, NodeHandlerBase nodeHandler, Map properties) {
        this.registry = registry;
        this.nodeGraphicsHandler = nodeGraphicsHandler;
        this.nodeHandler = nodeHandler;
        this.properties = properties;
    }

    /**
     * Turns any parser or stream failure into a ReadException, so callers handle a single checked
     * exception.
     */
    public void read(InputStream in, RoutingGraph graph) throws ReadException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Needed because the lookups below go by namespace and local name, which a DOM that is
            // not namespace-aware does not fill in.
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(in);
        } catch (ParserConfigurationException e) {
            throw new ReadException("Cannot read the graph", e);
        } catch (SAXException e) {
            throw new ReadException("Cannot read the graph", e);
        } catch (IOException e) {
            throw new ReadException("Cannot read the graph", e);
        }
        ReadTarget target = new ReadTarget(graph, registry, properties);
        // Runs before any key is tested or any data element is read.
        nodeGraphicsHandler.prepare(target);
        Set graphicsKeys = new HashSet();
        // Only key elements in the graphics handler's own namespace are offered to it; the ids of
        // the accepted keys select which data elements it reads.
        NodeList keys = document.getElementsByTagNameNS(nodeGraphicsHandler.getNamespace(), "key");
        for (int i = 0; i < keys.getLength(); i++) {
            Element key = (Element) keys.item(i);
            if (nodeGraphicsHandler.isNodeGraphics(key)) {
                graphicsKeys.add(key.getAttribute("id"));
            }
        }
        // Maps each node id to its Node and each port name to its port object; node ids and port
        // names share this one map.
        Map ids = new HashMap();
        // The first graph element under the root holds the top-level nodes; nested graphs are
        // reached by recursion.
        Element root = child(document.getDocumentElement(), "graph");
        readNodes(target, root, null, graphicsKeys, ids);
        // Edges are read only after all nodes, so their source and target ids resolve even to
        // nodes that appear later in the document or inside nested graphs.
        NodeList edgeElements = document.getElementsByTagNameNS(NamespaceInfo.NAMESPACE, "edge");
        for (int i = 0; i < edgeElements.getLength(); i++) {
            Element element = (Element) edgeElements.item(i);
            // A fresh G for each edge carries the source and target port objects, looked up by
            // port name in the same ids map.
            G creationProperties = new G();
            creationProperties.put(G.SOURCE_PORT, ids.get(element.getAttribute("sourceport")));
            creationProperties.put(G.TARGET_PORT, ids.get(element.getAttribute("targetport")));
            target.setProperty(G.class, creationProperties);
            // The new edge becomes the owner before bindEdgePorts runs, so the handler can bind
            // its ports to it.
            target.setOwner(graph.createEdge((Node) ids.get(element.getAttribute("source")), (Node) ids.get(element.getAttribute("target"))));
            nodeHandler.bindEdgePorts(new ReadContext(target, element));
        }
    }

    // reads the node elements of the graph element as members of parent (none for null)
    private void readNodes(ReadTarget target, Element graphElement, Node parent, Set graphicsKeys, Map ids) throws ReadException {
        RoutingGraph graph = (RoutingGraph) target.getGraph();
        for (org.w3c.dom.Node n = graphElement.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!"node".equals(n.getLocalName())) {
                continue;
            }
            Element element = (Element) n;
            G creationProperties = new G();
            List ports = new ArrayList();
            // Ports are read before the node exists, so the node handler finds them under
            // NODE_PORTS.
            for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if ("port".equals(child.getLocalName())) {
                    // The port's first child element is handed to the registered ElementReaders as
                    // an EdgePortInfo.
                    Object port = target.readChild(target, child(child, null), EdgePortInfo.class);
                    ids.put(((Element) child).getAttribute("name"), port);
                    ports.add(port);
                }
            }
            creationProperties.put(G.NODE_PORTS, ports);
            target.setProperty(G.class, creationProperties);
            // No owner while folder or group is decided, since the node is not yet created.
            target.setOwner(null);
            ReadContext context = new ReadContext(target, element);
            nodeHandler.markFolderOrGroup(context);
            Node node = graph.createNode();
            ids.put(element.getAttribute("id"), node);
            // From here on the graphics handler reads into the new node.
            target.setOwner(node);
            for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if ("data".equals(child.getLocalName()) && graphicsKeys.contains(((Element) child).getAttribute("key"))) {
                    // Only data elements whose key was accepted above are read; other data is
                    // skipped.
                    Object data = nodeGraphicsHandler.readChildData(target, child);
                    nodeGraphicsHandler.afterRead(target, child, data);
                    // Only RouterOptions data is stored on the graph; other results reach the
                    // handler through afterRead alone.
                    if (data instanceof RouterOptions) {
                        graph.setRouterOptions(node, (RouterOptions) data);
                    }
                }
            }
            // Called after the data loop so that the node's realizer already exists.
            nodeHandler.connectNodePorts(context);
            // Boolean.TRUE.equals treats a missing flag as false.
            boolean folder = Boolean.TRUE.equals(creationProperties.get(G.IS_FOLDER_NODE));
            boolean group = Boolean.TRUE.equals(creationProperties.get(G.IS_GROUP_NODE));
            if (folder || group || parent != null) {
                // The hierarchy is created lazily, only once a folder, group or nested node
                // appears.
                if (graph.getHierarchy() == null) {
                    graph.setHierarchy(new HierarchyManager());
                }
                if (folder) {
                    graph.getHierarchy().addFolder(node);
                }
                if (group) {
                    graph.getHierarchy().addGroup(node);
                }
                if (parent != null) {
                    graph.getHierarchy().setParentNode(node, parent);
                }
            }
            // Recursion comes after the node is created and registered, so its members can name it
            // as their parent.
            Element members = child(element, "graph");
            if (members != null) {
                readNodes(target, members, node, graphicsKeys, ids);
            }
        }
    }

    // the first child element of that local name (of any name for null), or null
    private static Element child(org.w3c.dom.Node parent, String name) {
        for (org.w3c.dom.Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && (name == null || name.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        return null;
    }
}
