package app.layout.force;

/**
 * Reads a node's box and moves its centre.
 */
interface NodeAccessor {
    double getX();

    double getY();

    double getWidth();

    double getHeight();

    double getDepth();

    void setX(double x);

    void setY(double y);
}
