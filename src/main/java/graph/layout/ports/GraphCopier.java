/*
 * Copies nodes and edges of a layout graph into another graph together with their geometry and
 * labels; a source that is not a LayoutGraph goes to one EdgeBasedGraphCopier shared by all
 * instances. For a node, its size and location are carried over and each node label is rebuilt as
 * a new label layout. For an edge, its end points and bend points are copied in order, then its
 * edge labels. Labels are copied only when the target is a DefaultLayoutGraph, which is also the
 * graph newInstance creates, and both prepare hooks do nothing.
 */
package graph.layout.ports;

import graph.base.Edge;
import graph.base.EdgeBasedGraphCopier;
import graph.base.Graph;
import graph.base.Node;
import graph.geom.Point;
import graph.util.CopyFactory;

import java.util.Map;

public class GraphCopier implements CopyFactory {
    private static final CopyFactory delegate = new EdgeBasedGraphCopier();
    
    /**
     * The branch depends on the source node's graph; in the layout branch g is cast to
     * LayoutGraph, so g must be one or the cast fails.
     */
    public Node copy(Graph g, Node sourceNode) {
        Graph sgraph = sourceNode.getGraph();
        if(sgraph instanceof LayoutGraph) {
        	LayoutGraph sourceLayout = (LayoutGraph)sgraph;
        	MutablePoint sourcePoint = sourceLayout.getNodeLayout(sourceNode);
            
        	Node targetNode = g.createNode();
        	LayoutGraph targetLayout = (LayoutGraph)g;
        	MutablePoint targetPoint = targetLayout.getNodeLayout(targetNode);
            
            // Width and height go through setOffset, then the position through setLocation.
            targetPoint.setOffset(sourcePoint.getWidth(), sourcePoint.getHeight());
            targetPoint.setLocation(sourcePoint.getX(), sourcePoint.getY());
            
            // Labels are copied only after the node exists in g, since setNodeLabels needs the
            // target node.
            copyPorts(sourceLayout, sourceNode, targetLayout, targetNode);
            
            return targetNode;
        } else {
            return delegate.copy(g, sourceNode);
        }
    }
    
    protected void copyPorts(LayoutGraph sourceLayout, Node sourceNode, LayoutGraph targetLayout, Node targetNode) {
    	// Any other LayoutGraph target gets the node without labels. The target array keeps the
    	// source length and order, so a node without labels gets an empty array.
    	if(targetLayout instanceof DefaultLayoutGraph) {
    		NodeLabelLayout[] sourceLabels = sourceLayout.getNodeLabels(sourceNode);
    		
    		DefaultLayoutGraph targetDefaultLayout = (DefaultLayoutGraph)targetLayout;
    		NodeLabelLayout[] targetLabels = new NodeLabelLayout[sourceLabels.length];
    		for(int i = 0; i < sourceLabels.length; i++)
    			targetLabels[i] = copyPort(sourceLabels[i]);
    		targetDefaultLayout.setNodeLabels(targetNode, targetLabels);
    	}
    }
    
	/**
	 * Each label becomes a new DefaultNodeLabelLayout, so source and target never share a label
	 * layout object.
	 */
	protected NodeLabelLayout copyPort(NodeLabelLayout sourceLabel) {
        DefaultNodeLabelLayout targetLabel = new DefaultNodeLabelLayout();
        // Model, parameter and oriented box carry over; nothing else of the source label is read.
        targetLabel.setLabelModel(sourceLabel.getLabelModel());
        targetLabel.setModelParameter(sourceLabel.getModelParameter());
        targetLabel.setOrientedBox(sourceLabel.getOrientedBox());
        return targetLabel;
	}

    /**
     * The new edge is created in g between the two node arguments as given; sourceEdge only
     * supplies geometry and labels.
     */
    public Edge copy(Graph g, Node sourceStart, Node sourceEnd, Edge sourceEdge) {
        Graph sgraph = sourceEdge.getGraph();
        if(sgraph instanceof LayoutGraph) {
            LayoutGraph targetLayout = (LayoutGraph)g;
            Edge targetEdge = targetLayout.createEdge(sourceStart, sourceEnd);
            EdgeLayout targetEdgeLayout = targetLayout.getEdgeLayout(targetEdge);
            
        	LayoutGraph sourceLayout = (LayoutGraph)sgraph;
        	EdgeLayout sourceEdgeLayout = sourceLayout.getEdgeLayout(sourceEdge);
        	
        	targetEdgeLayout.setSourcePoint(sourceEdgeLayout.getSourcePoint());
        	targetEdgeLayout.setTargetPoint(sourceEdgeLayout.getTargetPoint());
        	
        	// addPoint appends, so adding bends by ascending index keeps their order along the
        	// edge.
        	for(int i = 0; i < sourceEdgeLayout.pointCount(); i++) {
        	    Point point = sourceEdgeLayout.getPoint(i);
        	    targetEdgeLayout.addPoint(point.getX(), point.getY());
        	}
        	
        	copyPorts(sourceLayout, sourceEdge, targetLayout, targetEdge);
        	
        	return targetEdge;
        } else {
            return delegate.copy(g, sourceStart, sourceEnd, sourceEdge);
        }
    }

    public Graph newInstance() {
        return new DefaultLayoutGraph();
    }

    /**
     * Both prepare overloads leave the graphs and maps untouched.
     */
    public void prepare(Graph fromGraph,
            Graph toGraph,
            Map nodeMap,
            Map edgeMap) {
    }
    
    public void prepare(Graph fromGraph,
            Graph toGraph) {
    }
    
    protected void copyPorts(LayoutGraph sourceLayout, Edge sourceEdge, LayoutGraph targetLayout, Edge targetEdge) {
    	// Same rule as for node labels: only a DefaultLayoutGraph target receives the copies.
    	if(targetLayout instanceof DefaultLayoutGraph) {
    		EdgeLabelLayout[] sourceLabels = sourceLayout.getEdgeLabels(sourceEdge);
    		
    		DefaultLayoutGraph targetDefaultLayout = (DefaultLayoutGraph)targetLayout;
    		EdgeLabelLayout[] targetLabels = new EdgeLabelLayout[sourceLabels.length];
    		for(int i = 0; i < sourceLabels.length; i++)
    			targetLabels[i] = copyPort(sourceLabels[i]);
    		targetDefaultLayout.setEdgeLabels(targetEdge, targetLabels);
    	}
    }
    
	/**
	 * Unlike node labels, edge labels also carry over their preferred placement.
	 */
	protected EdgeLabelLayout copyPort(EdgeLabelLayout sourceLabel) {
        DefaultEdgeLabelLayout targetLabel = new DefaultEdgeLabelLayout();
        targetLabel.setLabelModel(sourceLabel.getLabelModel());
        targetLabel.setModelParameter(sourceLabel.getModelParameter());
        targetLabel.setPreferredPlacement(sourceLabel.getPreferredPlacement());
        targetLabel.setOrientedBox(sourceLabel.getOrientedBox());
        return targetLabel;
	}

}
