package app.table;

/**
 * What a ShapeFactory may read while it computes a shape path.
 */
public interface ShapeContext {
}
