package app.table;

/**
 * The node a ShapeFactory computes a shape path for.
 */
public interface ShapeNode {
}
