package app.layout.force;

import graph.layout.ports.LayoutGraph;

/**
 * Follows layout runs: each run resets it and then attaches it to the run's graph.
 */
public interface LayoutTracker {
    void reset();

    void attach(LayoutGraph graph);
}
