/*
 * Orders nodes by the int the provider gives each as old index, smallest first.
 */
package b.f.p.a;

import java.util.Comparator;

/**
 * Orders nodes by their old index.
 */
class bh implements Comparator {
    private final b.e.k oldIndex;

    bh(aM owner, b.e.k oldIndex) {
        this.oldIndex = oldIndex;
    }

    public int compare(Object first, Object second) {
        // A node without a Number value counts as 0, as k.getInt gives.
        return oldIndex.getInt(first) - oldIndex.getInt(second);
    }
}
