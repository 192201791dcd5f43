/*
 * Lowers each node's weight by a per-node factor from the ScaleKeys.FACTOR provider, multiplying
 * it by one minus that factor; without the provider, weights stay as they are.
 */
package app.layout.force;

import graph.base.DataProvider;
import graph.base.Node;
import graph.base.NodeCursor;
import graph.layout.ports.LayoutGraph;

class OpacityFadeProcess implements LayoutProcess {
    @Override
    public void process(LayoutContext context, LayoutState state) {
        boolean debug = LayoutFlags.debug;
        LayoutGraph graph = state.getGraph();
        DataProvider factors = graph.getDataProvider(ScaleKeys.FACTOR);
        if (factors == null) {
            return;
        }
        NodeCursor cursor = graph.nodes();
        while (cursor.ok()) {
            Node node = cursor.node();
            NodeData nodeData = state.getNodeData(node);
            double factor = factors.getDouble(node);
            // Example: weight 2.0 with factor 0.25 becomes 1.5, and a factor of 1.0 makes it 0.
            double weight = nodeData.getWeight() * (1.0 - factor);
            nodeData.setWeight(weight);
            cursor.next();
            if (debug) break;
        }
    }
}
