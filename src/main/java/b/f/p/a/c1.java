package b.f.p.a;

import java.util.Comparator;

/**
 * Orders a node's in-edges by their old index.
 */
class c1 implements Comparator {
    private final b.e.k oldIndex;

    c1(aM owner, b.e.k oldIndex) {
        this.oldIndex = oldIndex;
    }

    public int compare(Object first, Object second) {
        return oldIndex.getInt(first) - oldIndex.getInt(second);
    }
}
