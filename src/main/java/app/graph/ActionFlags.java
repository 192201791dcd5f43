package app.graph;

/**
 * Switches shared by the graph actions.
 */
public final class ActionFlags {
    /**
     * When on, an action forgets after applying that it used best fit, so its next options show
     * best fit unchecked. Off by default.
     */
    public static boolean resetAfterApply = false;

    private ActionFlags() {
    }
}
