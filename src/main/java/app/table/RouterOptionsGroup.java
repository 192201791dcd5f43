package app.table;

import java.util.ArrayList;

/**
 * A node realizer made of child realizers; its ports are those of its children.
 */
public class RouterOptionsGroup extends RouterOptions {
    private final ArrayList children = new ArrayList();

    public void addChild(RouterOptions child) {
        children.add(child);
    }

    public int childCount() {
        return children.size();
    }

    public RouterOptions getChild(int index) {
        return (RouterOptions) children.get(index);
    }
}
