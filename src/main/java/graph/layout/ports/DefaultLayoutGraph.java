package graph.layout.ports;

import graph.base.Edge;
import graph.base.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * A LayoutGraph that keeps its layouts and labels itself. A node or edge gets its layout on first
 * use, from createNodeLayout or createEdgeLayout: a node starts at (0, 0) with size 0, an edge with no bends and both end points at the
 * centres of its nodes.
 */
public class DefaultLayoutGraph extends LayoutGraph {
    private static final NodeLabelLayout[] NO_NODE_LABELS = new NodeLabelLayout[0];
    private static final EdgeLabelLayout[] NO_EDGE_LABELS = new EdgeLabelLayout[0];

    private final Map nodeLayouts = new HashMap();
    private final Map edgeLayouts = new HashMap();
    private final Map nodeLabels = new HashMap();
    private final Map edgeLabels = new HashMap();

    public MutablePoint getNodeLayout(Node node) {
        MutablePoint layout = (MutablePoint) nodeLayouts.get(node);
        if (layout == null) {
            layout = createNodeLayout();
            nodeLayouts.put(node, layout);
        }
        return layout;
    }

    public EdgeLayout getEdgeLayout(Edge edge) {
        EdgeLayout layout = (EdgeLayout) edgeLayouts.get(edge);
        if (layout == null) {
            layout = createEdgeLayout();
            edgeLayouts.put(edge, layout);
        }
        return layout;
    }

    protected MutablePoint createNodeLayout() {
        return new NodeLayout();
    }

    protected EdgeLayout createEdgeLayout() {
        return new EdgeLayout();
    }

    protected void setNodeLayout(Node node, MutablePoint layout) {
        nodeLayouts.put(node, layout);
    }

    protected void setEdgeLayout(Edge edge, EdgeLayout layout) {
        edgeLayouts.put(edge, layout);
    }

    public NodeLabelLayout[] getNodeLabels(Node node) {
        NodeLabelLayout[] labels = (NodeLabelLayout[]) nodeLabels.get(node);
        return labels != null ? labels : NO_NODE_LABELS;
    }

    public EdgeLabelLayout[] getEdgeLabels(Edge edge) {
        EdgeLabelLayout[] labels = (EdgeLabelLayout[]) edgeLabels.get(edge);
        return labels != null ? labels : NO_EDGE_LABELS;
    }

    public void setNodeLabels(Node node, NodeLabelLayout[] labels) {
        nodeLabels.put(node, labels);
    }

    public void setEdgeLabels(Edge edge, EdgeLabelLayout[] labels) {
        edgeLabels.put(edge, labels);
    }
}
