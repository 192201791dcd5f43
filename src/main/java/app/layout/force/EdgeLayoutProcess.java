/*
 * Turns selected group nodes into containment and exclusion boundaries for their content and sets
 * lengths for edges that cross group borders. process runs three node passes. The first builds an
 * inner box and an outer frame for each selected group, the second adds each nested group's frame
 * to the list of its nearest selected ancestor, and the third gives every other node its nearest
 * selected ancestor's list or the root-level frames. An edge pass follows, and the result map then
 * goes to a BendState registered with the owner, so cleanup has to run afterwards to free it.
 */
package app.layout.force;

import graph.geom.Insets;
import graph.base.DataProvider;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.base.NodeValueMap;
import graph.layout.ports.LayoutGraph;
import app.layout.grouping.GroupingInfo;
import app.layout.grouping.GroupingKeys;
import app.util.DataProviders;
import java.util.ArrayList;

/**
 * Builds boundary lists for selected group nodes and stores them in boundaries. That map stays
 * allocated and registered with the owner until cleanup runs.
 */
class EdgeLayoutProcess implements LayoutProcess {
    /**
     * Receives the BendState during process and has it removed again in cleanup.
     */
    private final ForceOwner owner;
    /**
     * Result per node: the list of Boundary objects that node must respect, read by BendState
     * after process returns.
     */
    private NodeValueMap boundaries;
    /**
     * Kept so that cleanup unregisters exactly the state this process added; it is null when none
     * was added.
     */
    private BendState bendState;

    EdgeLayoutProcess(ForceOwner owner) {
        this.owner = owner;
    }

    @Override
    public void process(LayoutContext context, LayoutState state) {
        boolean debug = LayoutFlags.debug;
        LayoutGraph graph = state.getGraph();
        // A graph without groups returns before anything is allocated, so the boundaries field is
        // not touched.
        if (GroupingInfo.isFlat(graph)) {
            return;
        }
        // May be null, in which case every group uses the 5-unit default insets below.
        DataProvider insetsProvider = graph.getDataProvider(GroupingKeys.GROUP_NODE_INSETS);
        boundaries = graph.createNodeMap();
        GroupingInfo grouping = new GroupingInfo(graph);
        // Temporary per-group maps: innerBoundaries holds each selected group's growing list and
        // outerFrames its frame, and both are freed at the end of process.
        NodeValueMap innerBoundaries = graph.createNodeMap();
        NodeValueMap outerFrames = graph.createNodeMap();
        // Frames of selected groups that sit directly under the root, which become the list for
        // nodes with no selected ancestor.
        ArrayList rootFrames = new ArrayList();
        Insets defaultInsets = new Insets(5.0, 5.0, 5.0, 5.0);
        DataProvider selection = this.resolveSelection(graph);
        int groupCount = 0;
        NodeCursor cursor = graph.nodes();
        int firstPassResult;
        while (true) {
            if (cursor.ok()) {
                Node node = cursor.node();
                firstPassResult = grouping.isGroupNode(node) ? 1 : 0;
                if (debug) {
                    break;
                }
                // Only group nodes that are also selected get boundaries, while unselected groups
                // are handled like ordinary nodes in the third pass.
                if (firstPassResult != 0 && selection.getBool(node)) {
                    ++groupCount;
                    Insets insets = defaultInsets;
                    if (insetsProvider != null) {
                        // A provider value that Insets.from turns into null falls back to the
                        // default insets.
                        Insets custom = Insets.from(insetsProvider.get(node));
                        if (custom != null) {
                            insets = custom;
                        }
                    }
                    // The inner box is the group rectangle minus its insets, and the margin is a
                    // tenth of the smaller inner side. Example: a 100 by 80 group at (0,0) with
                    // default insets gives a 90 by 70 box at (5,5) and a margin of 7.
                    double x = graph.getX(node) + insets.left;
                    double y = graph.getY(node) + insets.top;
                    double width = graph.getWidth(node) - insets.left - insets.right;
                    double height = graph.getHeight(node) - insets.top - insets.bottom;
                    double margin = Math.min(width, height) / 10.0;
                    // inner boundary keeps the content inside the group
                    Boundary inner = new Boundary(new BoxShape(x, y, width, height, margin), Boundary.CONTAIN, 0.0, 1.0);
                    inner.setWeight(10.0);
                    ArrayList innerList = new ArrayList(1);
                    innerList.add(inner);
                    innerBoundaries.set(node, innerList);
                    // outer frame around the whole group node
                    Boundary outer = new Boundary(new FrameShape(graph.getX(node) - margin, graph.getY(node) - margin,
                            graph.getWidth(node) + 2.0 * margin, graph.getHeight(node) + 2.0 * margin, margin),
                            Boundary.EXCLUDE, 0.0, 1.0);
                    // The frame is the whole group rectangle grown by the margin on every side,
                    // 114 by 94 at (-7,-7) in the example above.
                    outer.setMode(Boundary.STRICT);
                    outer.setWeight(10.0);
                    // Only top-level groups add their frame here, because nested frames go into
                    // their ancestor's list in the second pass.
                    if (grouping.getParent(node) == grouping.getRoot()) {
                        rootFrames.add(outer);
                    }
                    outerFrames.set(node, outer);
                    // CenteringProcess leaves nodes with exactly this inertia out of its fitting,
                    // and the third pass below uses the group-node flag to skip these nodes.
                    state.getNodeData(node).setInertia(1.0);
                    state.getNodeData(node).setGroupNode(true);
                }
                cursor.next();
                if (!debug) {
                    continue;
                }
            }
            // Carries the number of selected groups out of the loop, and a count of zero skips
            // both later passes.
            firstPassResult = groupCount;
            break;
        }
        int secondPassResult;
        secondPass:
        {
            if (firstPassResult > 0) {
                NodeCursor groupCursor = graph.nodes();
                nextNode:
                while (true) {
                    boolean ok = groupCursor.ok();
                    checkNode:
                    while (ok) {
                        Node node = groupCursor.node();
                        secondPassResult = grouping.isGroupNode(node) ? 1 : 0;
                        if (debug) {
                            break secondPass;
                        }
                        // For a selected nested group, walks up the parents until it reaches a
                        // selected group or the root, skipping any unselected groups in between.
                        if (secondPassResult != 0 && selection.getBool(node)) {
                            // nearest selected ancestor group
                            Node ancestor = grouping.getParent(node);
                            while (ancestor != grouping.getRoot()) {
                                ok = selection.getBool(ancestor);
                                if (debug) {
                                    continue checkNode;
                                }
                                if (ok) {
                                    break;
                                }
                                ancestor = grouping.getParent(ancestor);
                                if (debug) {
                                    break;
                                }
                            }
                            // The nested group's frame joins the ancestor's inner list, so every
                            // member of the ancestor gets both the ancestor's box and this frame.
                            if (ancestor != grouping.getRoot()) {
                                ((ArrayList) innerBoundaries.get(ancestor)).add(outerFrames.get(node));
                            }
                        }
                        groupCursor.next();
                        if (debug) {
                            break;
                        }
                        continue nextNode;
                    }
                    break;
                }
            }
            secondPassResult = groupCount;
        }
        // With no selected group, no lists are assigned and no BendState is registered; cleanup
        // still frees boundaries.
        if (secondPassResult > 0) {
            NodeCursor nodeCursor = graph.nodes();
            assign:
            while (true) {
                boolean ok = nodeCursor.ok();
                nodeLoop:
                while (true) {
                    if (ok) {
                        Node node = nodeCursor.node();
                        NodeData nodeData = state.getNodeData(node);
                        if (debug) {
                            return;
                        }
                        // Selected group nodes get no list, and every other node, unselected
                        // groups included, gets its nearest selected ancestor's list. The same
                        // ArrayList object is stored for each member, not a copy, so all members
                        // of a group share one boundary list.
                        if (!nodeData.isGroupNode() || !selection.getBool(node)) {
                            Node ancestor = grouping.getParent(node);
                            while (ancestor != grouping.getRoot()) {
                                ok = selection.getBool(ancestor);
                                if (debug) {
                                    continue nodeLoop;
                                }
                                if (ok) {
                                    break;
                                }
                                ancestor = grouping.getParent(ancestor);
                                if (debug) {
                                    break;
                                }
                            }
                            if (ancestor != grouping.getRoot()) {
                                boundaries.set(node, innerBoundaries.get(ancestor));
                                if (debug) {
                                    boundaries.set(node, rootFrames);
                                }
                            } else {
                                // Nodes outside every selected group get the root-level frames, so
                                // they respect the frame of each top-level selected group.
                                boundaries.set(node, rootFrames);
                            }
                        }
                        nodeCursor.next();
                        if (!debug) {
                            break;
                        }
                    }
                    EdgeCursor edges = graph.edges();
                    while (edges.ok()) {
                        Edge edge = edges.edge();
                        if (debug) {
                            grouping.dispose();
                            return;
                        }
                        lengthSet:
                        {
                            // Only edges the grouping does not report as inner get a new length,
                            // and an endpoint counts as in a group when its parent is a selected
                            // non-root group.
                            if (!grouping.isInnerEdge(edge)) {
                                Node source = edge.source();
                                Node target = edge.target();
                                Node sourceParent = grouping.getParent(source);
                                Node targetParent = grouping.getParent(target);
                                boolean sourceInGroup = sourceParent != grouping.getRoot() && selection.getBool(sourceParent);
                                boolean targetInGroup = targetParent != grouping.getRoot() && selection.getBool(targetParent);
                                // Edge between two different selected groups: its length becomes
                                // the distance between the two group centers, so centers at (0,0)
                                // and (300,400) give 500.
                                if (sourceInGroup && targetInGroup && targetParent != sourceParent) {
                                    double x1 = graph.getCenterX(sourceParent);
                                    double y1 = graph.getCenterY(sourceParent);
                                    double x2 = graph.getCenterX(targetParent);
                                    double y2 = graph.getCenterY(targetParent);
                                    double dist = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
                                    state.getEdgeData(edge).setLength(dist);
                                    if (!debug) {
                                        break lengthSet;
                                    }
                                }
                                // Edge from a top-level node into a selected group: the length is
                                // 0.3 times the group's half-diagonal. Example: a 120 by 160 group
                                // has a half-diagonal of 100, giving length 30.
                                if (targetInGroup && sourceParent == grouping.getRoot()) {
                                    double halfWidth = graph.getWidth(targetParent) / 2.0;
                                    double halfHeight = graph.getHeight(targetParent) / 2.0;
                                    double diag = Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
                                    state.getEdgeData(edge).setLength(diag * 0.3);
                                    if (!debug) {
                                        break lengthSet;
                                    }
                                }
                                // Mirror case for an edge leaving a selected group toward a
                                // top-level node. Edges with both ends in one group, or with an
                                // end in an unselected group, keep their current length.
                                if (targetParent == grouping.getRoot() && sourceInGroup) {
                                    double halfWidth = graph.getWidth(sourceParent) / 2.0;
                                    double halfHeight = graph.getHeight(sourceParent) / 2.0;
                                    double diag = Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
                                    state.getEdgeData(edge).setLength(diag * 0.3);
                                }
                            }
                        }
                        edges.next();
                        if (debug) {
                            break;
                        }
                    }
                    // BendState keeps reading boundaries after this call, so that map is disposed
                    // in cleanup; only the two lookup maps below are released here.
                    bendState = new BendState(boundaries);
                    owner.addState(bendState);
                    break assign;
                }
            }
        }
        // The ArrayLists held in innerBoundaries are still referenced from boundaries, so freeing
        // this map leaves those lists usable.
        graph.disposeNodeMap(innerBoundaries);
        graph.disposeNodeMap(outerFrames);
        grouping.dispose();
    }

    /**
     * Meant to run after process on the same graph: it frees the boundaries map and unregisters
     * the BendState. Both fields are set to null, so a second call does nothing.
     */
    void cleanup(LayoutState state) {
        if (boundaries != null) {
            state.getGraph().disposeNodeMap(boundaries);
            boundaries = null;
        }
        if (bendState != null) {
            owner.removeState(bendState);
            bendState = null;
        }
    }

    /**
     * Without a selection provider every node counts as selected, so all group nodes get
     * boundaries.
     */
    private DataProvider resolveSelection(LayoutGraph graph) {
        DataProvider selection = graph.getDataProvider(SelectionKeys.SELECTED);
        if (selection == null) {
            selection = DataProviders.constant(Boolean.TRUE);
        }
        return selection;
    }
}
