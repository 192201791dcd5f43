/*
 * Disposes the owner's grouping through ForceOwner's static accessors and clears the reference, so
 * a later run finds none and does nothing.
 */
package app.layout.force;

class StateClearer implements LayoutProcess {
    private final ForceOwner owner;

    StateClearer(ForceOwner owner) {
        this.owner = owner;
    }

    @Override
    public void process(LayoutContext context, LayoutState state) {
        if (ForceOwner.getGrouping(this.owner) != null) {
            ForceOwner.getGrouping(this.owner).dispose();
            ForceOwner.setGrouping(this.owner, null);
        }
    }
}
