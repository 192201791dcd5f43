package b.j.b.d;

import app.table.RouterOptions;
import app.table.RoutingGraph;
import b.j.b.output.Registry;
import graph.base.Node;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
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
 * graphics handler reads, and the edges between them.
 */
public class GraphMLReader {
    private final Registry registry;
    private final ElementHandlerBase nodeGraphicsHandler;
    private final Map properties;

    /**
     * The properties are handed to the handlers through the ReadTarget.
     */
    public GraphMLReader(Registry registry, ElementHandlerBase nodeGraphicsHandler, Map properties) {
        this.registry = registry;
        this.nodeGraphicsHandler = nodeGraphicsHandler;
        this.properties = properties;
    }

    public void read(InputStream in, RoutingGraph graph) throws ReadException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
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
        nodeGraphicsHandler.prepare(target);
        Set graphicsKeys = new HashSet();
        NodeList keys = document.getElementsByTagNameNS(nodeGraphicsHandler.getNamespace(), "key");
        for (int i = 0; i < keys.getLength(); i++) {
            Element key = (Element) keys.item(i);
            if (nodeGraphicsHandler.isNodeGraphics(key)) {
                graphicsKeys.add(key.getAttribute("id"));
            }
        }
        Map nodes = new HashMap();
        NodeList nodeElements = document.getElementsByTagNameNS(NamespaceInfo.NAMESPACE, "node");
        for (int i = 0; i < nodeElements.getLength(); i++) {
            Element element = (Element) nodeElements.item(i);
            Node node = graph.createNode();
            nodes.put(element.getAttribute("id"), node);
            target.setOwner(node);
            for (org.w3c.dom.Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
                if ("data".equals(child.getLocalName()) && graphicsKeys.contains(((Element) child).getAttribute("key"))) {
                    Object data = nodeGraphicsHandler.readChildData(target, child);
                    nodeGraphicsHandler.afterRead(target, child, data);
                    if (data instanceof RouterOptions) {
                        graph.setRouterOptions(node, (RouterOptions) data);
                    }
                }
            }
        }
        NodeList edgeElements = document.getElementsByTagNameNS(NamespaceInfo.NAMESPACE, "edge");
        for (int i = 0; i < edgeElements.getLength(); i++) {
            Element element = (Element) edgeElements.item(i);
            graph.createEdge((Node) nodes.get(element.getAttribute("source")), (Node) nodes.get(element.getAttribute("target")));
        }
    }
}
