package b.f.p.a;

import java.util.HashMap;

/**
 * The layer data of the nodes.
 */
public class cH {
    private final HashMap data = new HashMap();

    /**
     * The node's layer data, or null when it has none (a group node).
     */
    public c4 a(b.e.o node) {
        return (c4) data.get(node);
    }

    void a(b.e.o node, int layer) {
        data.put(node, new c4(layer));
    }
}
