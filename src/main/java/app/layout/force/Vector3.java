package app.layout.force;

/**
 * A point or direction in space.
 */
public interface Vector3 {
    double getX();

    double getY();

    double getZ();
}
