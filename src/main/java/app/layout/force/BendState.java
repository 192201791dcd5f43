package app.layout.force;

import graph.base.Node;
import graph.base.NodeValueMap;
import java.util.List;

/**
 * The boundaries each node of a run keeps to, as a list per node.
 */
class BendState {
    private final NodeValueMap boundaries;

    BendState(NodeValueMap boundaries) {
        this.boundaries = boundaries;
    }

    /**
     * The node's Boundary list, or null when it has none.
     */
    List getBoundaries(Node node) {
        return (List) boundaries.get(node);
    }
}
