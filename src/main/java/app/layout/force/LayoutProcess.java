package app.layout.force;

/**
 * A step of a layout run that works on the run's state.
 */
public interface LayoutProcess {
    void process(LayoutContext context, LayoutState state);
}
