/*
 * Orders nodes by their layer index from cH, the upper layer first.
 */
package b.f.p.a;

import java.util.Comparator;

/**
 * Orders nodes by their layer.
 */
class ao implements Comparator {
    private final cH layers;

    ao(aM owner, cH layers) {
        this.layers = layers;
    }

    public int compare(Object first, Object second) {
        // Both nodes need layer data in cH; a missing c4 throws NullPointerException.
        return layers.a((b.e.o) first).i() - layers.a((b.e.o) second).i();
    }
}
