package app.layout.force;

class LayoutRefreshProcess implements LayoutProcess {
    private final LayoutOwner owner;

    LayoutRefreshProcess(LayoutOwner owner) {
        this.owner = owner;
    }

    @Override
    public void process(LayoutContext context, LayoutState state) {
        if (LayoutOwner.getTracker(this.owner) == null) {
            return;
        }
        // Reset comes before attach, so the tracker ends up bound to this run's graph. With no
        // tracker, nothing happens.
        LayoutOwner.getTracker(this.owner).reset();
        LayoutOwner.getTracker(this.owner).attach(state.getGraph());
    }
}
