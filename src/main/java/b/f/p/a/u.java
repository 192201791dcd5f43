package b.f.p.a;

import java.util.Comparator;

/**
 * Orders a node's out-edges by their old index.
 */
class u implements Comparator {
    private final b.e.k oldIndex;

    u(aM owner, b.e.k oldIndex) {
        this.oldIndex = oldIndex;
    }

    public int compare(Object first, Object second) {
        return oldIndex.getInt(first) - oldIndex.getInt(second);
    }
}
