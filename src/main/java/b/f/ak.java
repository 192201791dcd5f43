package b.f;

import java.util.HashMap;

/**
 * A layout graph: a graph with data providers under keys, node and edge maps and node locations.
 */
public class ak extends b.e.x {
    private final HashMap providers = new HashMap();
    private final HashMap locations = new HashMap();

    /**
     * The provider under the key, or null.
     */
    public b.e.k b(Object key) {
        return (b.e.k) providers.get(key);
    }

    /**
     * Puts the provider under the key; a null provider leaves the key without one.
     */
    public void a(Object key, b.e.k provider) {
        providers.put(key, provider);
    }

    public void a_7(Object key) {
        providers.remove(key);
    }

    public b.e.E c_5() {
        return new b.e.E();
    }

    public b.e.I j() {
        return new b.e.I();
    }

    /**
     * Disposes a map from c_5(); it holds nothing afterwards.
     */
    public void a(b.e.E map) {
        map.a();
    }

    /**
     * Disposes a map from j(); it holds nothing afterwards.
     */
    public void a(b.e.I map) {
        map.a();
    }

    /**
     * Sets the upper left corner of the node.
     */
    public void b(b.e.o node, double x, double y) {
        locations.put(node, new double[] {x, y});
    }
}
