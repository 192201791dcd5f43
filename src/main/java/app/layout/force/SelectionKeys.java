package app.layout.force;

/**
 * The key under which a graph holds its selection: a DataProvider whose getBool tells whether a
 * node is selected.
 */
public final class SelectionKeys {
    public static final Object SELECTED = "SELECTED_NODES_DPKEY";

    private SelectionKeys() {
    }
}
