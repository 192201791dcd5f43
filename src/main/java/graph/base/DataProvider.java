package graph.base;

/**
 * Gives a value for a key object (a node, an edge or the graph itself).
 */
public interface DataProvider {
    Object get(Object key);

    int getInt(Object key);

    double getDouble(Object key);

    boolean getBool(Object key);
}
