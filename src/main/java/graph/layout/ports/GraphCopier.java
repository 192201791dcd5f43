package graph.layout.ports;

import graph.base.Edge;
import graph.base.EdgeBasedGraphCopier;
import graph.base.Graph;
import graph.base.Node;
import graph.geom.Point;
import graph.util.CopyFactory;

import java.util.Map;

/**
 * Copies layout data (node geometry, edge points, labels) when the source graph is a LayoutGraph,
 * and hands any other source graph to an EdgeBasedGraphCopier.
 */
public class GraphCopier implements CopyFactory {
    private static final CopyFactory delegate = new EdgeBasedGraphCopier();
    
    /**
     * For a LayoutGraph source, g must itself be a LayoutGraph, because the cast to the target
     * layout is unchecked.
     */
    public Node copy(Graph g, Node sourceNode) {
        Graph sgraph = sourceNode.getGraph();
        if(sgraph instanceof LayoutGraph) {
        	LayoutGraph sourceLayout = (LayoutGraph)sgraph;
        	MutablePoint sourcePoint = sourceLayout.getNodeLayout(sourceNode);
            
        	Node targetNode = g.createNode();
        	LayoutGraph targetLayout = (LayoutGraph)g;
        	MutablePoint targetPoint = targetLayout.getNodeLayout(targetNode);
            
            targetPoint.setOffset(sourcePoint.getWidth(), sourcePoint.getHeight());
            targetPoint.setLocation(sourcePoint.getX(), sourcePoint.getY());
            
            // Ports are copied only after the node exists in g, since setNodeLabels needs the
            // target node.
            copyPorts(sourceLayout, sourceNode, targetLayout, targetNode);
            
            return targetNode;
        } else {
            return delegate.copy(g, sourceNode);
        }
    }
    
    /**
     * Labels are copied only into a DefaultLayoutGraph; other targets keep the labels they already
     * have. A source node with no labels yields an empty array.
     */
    protected void copyPorts(LayoutGraph sourceLayout, Node sourceNode, LayoutGraph targetLayout, Node targetNode) {
    	if(targetLayout instanceof DefaultLayoutGraph) {
    		NodeLabelLayout[] sourcePorts = sourceLayout.getNodeLabels(sourceNode);
    		
    		DefaultLayoutGraph targetPortLayout = (DefaultLayoutGraph)targetLayout;
    		NodeLabelLayout[] targetPorts = new NodeLabelLayout[sourcePorts.length];
    		for(int i = 0; i < sourcePorts.length; i++)
    			targetPorts[i] = copyPort(sourcePorts[i]);
    		targetPortLayout.setNodeLabels(targetNode, targetPorts);
    	}
    }
    
	/**
	 * Each port becomes a new DefaultNodeLabelLayout, so source and target never share a label
	 * layout object.
	 */
	protected NodeLabelLayout copyPort(NodeLabelLayout sourcePort) {
        DefaultNodeLabelLayout targetPort = new DefaultNodeLabelLayout();
        targetPort.setLabelModel(sourcePort.getLabelModel());
        targetPort.setModelParameter(sourcePort.getModelParameter());
        targetPort.setOrientedBox(sourcePort.getOrientedBox());
        return targetPort;
	}

    /**
     * sourceStart and sourceEnd must already be nodes of g, because the edge is created on the
     * target layout.
     */
    public Edge copy(Graph g, Node sourceStart, Node sourceEnd, Edge sourceEdge) {
        Graph sgraph = sourceEdge.getGraph();
        if(sgraph instanceof LayoutGraph) {
            LayoutGraph targetLayout = (LayoutGraph)g;
            Edge targetEdge = targetLayout.createEdge(sourceStart, sourceEnd);
            EdgeLayout targetLabeling = targetLayout.getEdgeLayout(targetEdge);
            
        	LayoutGraph sourceLayout = (LayoutGraph)sgraph;
        	EdgeLayout sourceLabeling = sourceLayout.getEdgeLayout(sourceEdge);
        	
        	// The end points come first and the bends follow in index order, so the target keeps
        	// the source's bend sequence.
        	targetLabeling.setSourcePoint(sourceLabeling.getSourcePoint());
        	targetLabeling.setTargetPoint(sourceLabeling.getTargetPoint());
        	
        	for(int i = 0; i < sourceLabeling.pointCount(); i++) {
        	    Point point = sourceLabeling.getPoint(i);
        	    targetLabeling.addPoint(point.getX(), point.getY());
        	}
        	
        	copyPorts(sourceLayout, sourceEdge, targetLayout, targetEdge);
        	
        	return targetEdge;
        } else {
            return delegate.copy(g, sourceStart, sourceEnd, sourceEdge);
        }
    }

    /**
     * New copies are DefaultLayoutGraph instances, which is the only target type that copyPorts
     * writes labels into.
     */
    public Graph newInstance() {
        return new DefaultLayoutGraph();
    }

    /**
     * Both prepare hooks do nothing.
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
    	if(targetLayout instanceof DefaultLayoutGraph) {
    		EdgeLabelLayout[] sourcePorts = sourceLayout.getEdgeLabels(sourceEdge);
    		
    		DefaultLayoutGraph targetPortLayout = (DefaultLayoutGraph)targetLayout;
    		EdgeLabelLayout[] targetPorts = new EdgeLabelLayout[sourcePorts.length];
    		for(int i = 0; i < sourcePorts.length; i++)
    			targetPorts[i] = copyPort(sourcePorts[i]);
    		targetPortLayout.setEdgeLabels(targetEdge, targetPorts);
    	}
    }
    
	protected EdgeLabelLayout copyPort(EdgeLabelLayout sourcePort) {
        DefaultEdgeLabelLayout targetPort = new DefaultEdgeLabelLayout();
        targetPort.setLabelModel(sourcePort.getLabelModel());
        targetPort.setModelParameter(sourcePort.getModelParameter());
        targetPort.setPreferredPlacement(sourcePort.getPreferredPlacement());
        targetPort.setOrientedBox(sourcePort.getOrientedBox());
        return targetPort;
	}

}
