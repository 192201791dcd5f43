package app.table;

/**
 * The path of a node's shape, as a ShapeFactory computes it.
 */
public interface ShapePath {
}
