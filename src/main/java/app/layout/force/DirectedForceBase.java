package app.layout.force;

/**
 * A LayoutForce that acts either directed or undirected.
 */
public abstract class DirectedForceBase implements LayoutForce {
    protected boolean directed;

    protected DirectedForceBase(boolean directed) {
        this.directed = directed;
    }
}
