package b.e;

import java.util.HashMap;

/**
 * A node map: holds a value for each node it was given.
 */
public class E extends k {
    private final HashMap values = new HashMap();

    public Object get(Object node) {
        return values.get(node);
    }

    public void a(Object node, Object value) {
        values.put(node, value);
    }

    public void a(Object node, int value) {
        values.put(node, Integer.valueOf(value));
    }

    public void a(Object node, boolean value) {
        values.put(node, Boolean.valueOf(value));
    }

    public void a() {
        values.clear();
    }
}
