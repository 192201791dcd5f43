package b.f.p.a;

/**
 * One layer: its nodes in order.
 */
public class bq {
    private final b.e.d nodes = new b.e.d();

    public b.e.d a() {
        return nodes;
    }

    /**
     * Adds the node at the end of the layer.
     */
    public void a(b.e.o node) {
        nodes.add(node);
    }
}
