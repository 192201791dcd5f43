package app.layout.force;

class LayoutResetListener implements LayoutProcess {
    private final ForceOwner owner;

    LayoutResetListener(ForceOwner owner) {
        this.owner = owner;
    }

    @Override
    public void process(LayoutContext context, LayoutState state) {
        // Disposes the owner's grouping and nulls the field; with none set, nothing happens.
        if (this.owner.grouping != null) {
            this.owner.grouping.dispose();
            this.owner.grouping = null;
        }
    }
}
