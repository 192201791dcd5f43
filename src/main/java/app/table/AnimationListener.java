package app.table;

/**
 * Hears when an animation of a node (its RouterOptions) or an edge (its RoutePoint) starts and
 * finishes, and the node's bounds changes while its bounds are animated.
 */
public interface AnimationListener {
    void animationStarted(Object node);

    void animationFinished(Object node);

    void boundsChanged(RouterOptions node);
}
