package app.layout.force;

import app.layout.grouping.GroupingInfo;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.ports.LayoutGraph;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The force-directed layouter: it moves the nodes of a graph by the sum of the forces of this
 * package for a number of rounds.
 */
public class ForceOwner {
    GroupingInfo grouping;
    private final ArrayList states = new ArrayList();
    private LayoutTracker tracker;
    private Rectangle2D.Double region;
    private long seed;
    private int rounds = 100;
    private double edgeLength = 50.0;
    private final SpringForce spring = new SpringForce(null, 150.0);
    private final RepulsionForce repulsion = new RepulsionForce();
    private final NeighborAverageForce neighbors = new NeighborAverageForce();
    private final PowerEdgeForce groupPull = new PowerEdgeForce();

    public void setTracker(LayoutTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * The region the positions are fitted into at the end; null, the default, fits nothing.
     */
    public void setRegion(Rectangle2D.Double region) {
        this.region = region;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    /**
     * The length edges pull toward where EdgeLayoutProcess sets none; 50 by default.
     */
    public void setEdgeLength(double edgeLength) {
        this.edgeLength = edgeLength;
    }

    /**
     * How far from the nodes' centre the spring acts; 150 by default.
     */
    public void setSpringDistance(double distance) {
        spring.setDistance(distance);
    }

    /**
     * True, the default, pulls the nodes toward their centre; false pushes them away from it.
     */
    public void setSpringDirected(boolean directed) {
        spring.directed = directed;
    }

    /**
     * Whether the repulsion only counts edges near the node; off by default.
     */
    public void setCutoffEnabled(boolean enabled) {
        repulsion.setCutoffEnabled(enabled);
    }

    public void setCutoffDistance(double distance) {
        repulsion.setCutoffDistance(distance);
    }

    /**
     * The mode of the pull toward the neighbours: 1 (the default), 2 or a power mode.
     */
    public void setNeighborMode(int mode) {
        neighbors.setMode(mode);
    }

    /**
     * The mode of the pull toward the group: 1 (the default), 2 or a power mode.
     */
    public void setGroupMode(int mode) {
        groupPull.setMode(mode);
    }

    static LayoutTracker getTracker(ForceOwner owner) {
        return owner.tracker;
    }

    static GroupingInfo getGrouping(ForceOwner owner) {
        return owner.grouping;
    }

    static void setGrouping(ForceOwner owner, GroupingInfo grouping) {
        owner.grouping = grouping;
    }

    void addState(BendState state) {
        states.add(state);
    }

    void removeState(BendState state) {
        states.remove(state);
    }

    public void doLayout(LayoutGraph graph) {
        LayoutState state = new LayoutState(graph, edgeLength);
        EdgeLayoutProcess edgeLayout = new EdgeLayoutProcess(this);
        // these processes read only the state
        new OpacityFadeProcess().process(null, state);
        edgeLayout.process(null, state);
        new LayoutRefreshProcess(this).process(null, state);
        if (!GroupingInfo.isFlat(graph)) {
            grouping = new GroupingInfo(graph);
        }
        LayoutContext context = new LayoutContext(new NodeMap(state, grouping), new RandomSource(seed));
        moveNodes(context, state);
        if (region != null) {
            new CenteringProcess(region).process(context, state);
        }
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            NodeData data = state.getNodeData(cursor.node());
            graph.setCenter(cursor.node(), data.getX(), data.getY());
            cursor.next();
        }
        edgeLayout.cleanup(state);
        new LayoutResetListener(this).process(context, state);
        new StateClearer(this).process(context, state);
    }

    /**
     * Each round sums the forces on every node first, then moves each by its sum, scaled by its
     * weight and by 1 - inertia, as far as its boundaries allow. No move in a round is longer
     * than the edge length times the share of rounds still to come.
     */
    private void moveNodes(LayoutContext context, LayoutState state) {
        LayoutGraph graph = state.getGraph();
        NodeMap map = context.getNodeMap();
        spring.setAnchor(centre(state));
        LayoutForce[] forces = {spring, repulsion, neighbors, groupPull, new RandomJitterForce()};
        ForceAccumulator accum = new ForceAccumulator();
        double[][] sums = new double[graph.nodeCount()][2];
        for (int round = 0; round < rounds; round++) {
            double progress = (double) round / rounds;
            double maxStep = edgeLength * (1.0 - progress);
            NodeCursor cursor = graph.nodes();
            for (int i = 0; cursor.ok(); i++, cursor.next()) {
                LayoutNode node = map.getLayoutNode(cursor.node());
                sums[i][0] = 0.0;
                sums[i][1] = 0.0;
                for (int f = 0; f < forces.length; f++) {
                    accum.clear();
                    forces[f].apply(node, context, accum);
                    sums[i][0] += accum.getX();
                    sums[i][1] += accum.getY();
                }
                List boundaries = boundaries(cursor.node());
                for (int b = 0; b < boundaries.size(); b++) {
                    Boundary boundary = (Boundary) boundaries.get(b);
                    if (boundary.isActive(progress)) {
                        accum.clear();
                        boundary.push(node.getPosition(), accum);
                        sums[i][0] += accum.getX();
                        sums[i][1] += accum.getY();
                    }
                }
            }
            cursor = graph.nodes();
            for (int i = 0; cursor.ok(); i++, cursor.next()) {
                Node node = cursor.node();
                NodeData data = state.getNodeData(node);
                double scale = data.getWeight() * (1.0 - data.getInertia());
                double length = Math.hypot(sums[i][0], sums[i][1]) * scale;
                if (length > maxStep) {
                    scale *= maxStep / length;
                }
                double[] target = {data.getX() + sums[i][0] * scale, data.getY() + sums[i][1] * scale};
                List boundaries = boundaries(node);
                for (int b = 0; b < boundaries.size(); b++) {
                    Boundary boundary = (Boundary) boundaries.get(b);
                    if (boundary.isActive(progress)) {
                        boundary.restrict(data.getX(), data.getY(), target);
                    }
                }
                map.getLayoutNode(node).moveTo(target[0], target[1]);
            }
        }
    }

    /**
     * The mean of the node centres.
     */
    private static Vector3 centre(LayoutState state) {
        double x = 0.0;
        double y = 0.0;
        NodeCursor cursor = state.getGraph().nodes();
        while (cursor.ok()) {
            x += state.getNodeData(cursor.node()).getX();
            y += state.getNodeData(cursor.node()).getY();
            cursor.next();
        }
        int count = Math.max(cursor.size(), 1);
        return new DefaultVector3(x / count, y / count, 0.0);
    }

    /**
     * The boundaries the states give the node.
     */
    private List boundaries(Node node) {
        ArrayList all = new ArrayList();
        for (int s = 0; s < states.size(); s++) {
            List list = ((BendState) states.get(s)).getBoundaries(node);
            if (list != null) {
                all.addAll(list);
            }
        }
        return all;
    }
}
