/*
 * When the owner has a tracker, resets it and then attaches it to the current layout graph;
 * without a tracker, the run does nothing.
 */
package app.layout.force;

class LayoutRefreshProcess implements LayoutProcess {
    private final ForceOwner owner;

    LayoutRefreshProcess(ForceOwner owner) {
        this.owner = owner;
    }

    @Override
    public void process(LayoutContext context, LayoutState state) {
        if (ForceOwner.getTracker(this.owner) == null) {
            return;
        }
        ForceOwner.getTracker(this.owner).reset();
        ForceOwner.getTracker(this.owner).attach(state.getGraph());
    }
}
