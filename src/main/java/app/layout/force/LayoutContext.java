package app.layout.force;

/**
 * What the forces of a run share: the NodeMap and the random source.
 */
public class LayoutContext {
    private final NodeMap nodeMap;
    private final RandomSource random;

    LayoutContext(NodeMap nodeMap, RandomSource random) {
        this.nodeMap = nodeMap;
        this.random = random;
    }

    NodeMap getNodeMap() {
        return nodeMap;
    }

    RandomSource getRandom() {
        return random;
    }
}
