package app.layout.force;

/**
 * The key under which a graph holds each node's scale factor: a DataProvider whose getDouble gives
 * it.
 */
public final class ScaleKeys {
    public static final Object FACTOR = "SCALE_FACTOR";

    private ScaleKeys() {
    }
}
