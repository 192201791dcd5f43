package app.layout.force;

/**
 * The debug flag the loops of this package read; it is always false.
 */
final class LayoutFlags {
    static final boolean debug = false;

    private LayoutFlags() {
    }
}
