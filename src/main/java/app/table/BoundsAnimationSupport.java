package app.table;

/**
 * Attaches an animation's listener to a node's bounds changes, and detaches it again.
 */
final class BoundsAnimationSupport {
    private BoundsAnimationSupport() {
    }

    static void attach(RouterOptions node, AnimationListener listener) {
        node.addBoundsListener(listener);
    }

    static void detach(RouterOptions node, AnimationListener listener) {
        node.removeBoundsListener(listener);
    }
}
