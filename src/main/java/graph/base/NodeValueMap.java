package graph.base;

import java.util.HashMap;

/**
 * A DataProvider that holds a value for each key it was given; a key without a value reads as
 * null, 0 or false.
 */
public class NodeValueMap implements DataProvider {
    private final HashMap values = new HashMap();

    public void set(Object key, Object value) {
        values.put(key, value);
    }

    public Object get(Object key) {
        return values.get(key);
    }

    public int getInt(Object key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(Object key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    public boolean getBool(Object key) {
        return Boolean.TRUE.equals(values.get(key));
    }

    public void clear() {
        values.clear();
    }
}
