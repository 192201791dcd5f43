package app.table;

/**
 * Interface for computing the path of a node's shape.
 */

public interface ShapeFactory {
    /**
     * Computes and returns the path of the specified node's shape for the given width and height.
     */
    ShapePath computePath(ShapeNode node,double width,double height, ShapeContext context);
}
