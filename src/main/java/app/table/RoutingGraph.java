package app.table;

import b.k.hierarchy.HierarchyManager;
import graph.base.Edge;
import graph.base.Node;
import graph.layout.ports.DefaultLayoutGraph;
import graph.layout.ports.EdgeLayout;
import graph.layout.ports.MutablePoint;

/**
 * The editor's graph: its node layouts are the nodes' RouterOptions and its edge layouts the
 * edges' RoutePoints, so layout and realizer are the same objects.
 */
public class RoutingGraph extends DefaultLayoutGraph {
    private HierarchyManager hierarchy;

    protected MutablePoint createNodeLayout() {
        return new RouterOptions();
    }

    protected EdgeLayout createEdgeLayout() {
        return new RoutePoint();
    }

    public RouterOptions getRouterOptions(Node node) {
        return (RouterOptions) getNodeLayout(node);
    }

    public void setRouterOptions(Node node, RouterOptions options) {
        setNodeLayout(node, options);
    }

    public RoutePoint getRoutePoint(Edge edge) {
        return (RoutePoint) getEdgeLayout(edge);
    }

    public void setRoutePoint(Edge edge, RoutePoint routePoint) {
        setEdgeLayout(edge, routePoint);
    }

    /**
     * The graph's groups and folders, or null when it has none.
     */
    public HierarchyManager getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(HierarchyManager hierarchy) {
        this.hierarchy = hierarchy;
    }
}
