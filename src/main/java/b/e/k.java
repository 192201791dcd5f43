package b.e;

/**
 * A data provider: gives a value for a key object (a node, an edge or the graph itself); a key
 * without a value reads as null, 0 or false.
 */
public abstract class k {
    public abstract Object get(Object key);

    public int getInt(Object key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBool(Object key) {
        return Boolean.TRUE.equals(get(key));
    }
}
