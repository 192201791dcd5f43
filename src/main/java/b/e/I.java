package b.e;

import java.util.HashMap;

/**
 * An edge map: holds a value for each edge it was given.
 */
public class I extends k {
    private final HashMap values = new HashMap();

    public Object get(Object edge) {
        return values.get(edge);
    }

    public void a(Object edge, int value) {
        values.put(edge, Integer.valueOf(value));
    }

    public void a(Object edge, boolean value) {
        values.put(edge, Boolean.valueOf(value));
    }

    public void a() {
        values.clear();
    }
}
