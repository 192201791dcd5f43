package b.f.p.a;

/**
 * A node's layer data.
 */
public class c4 {
    private final int layer;

    c4(int layer) {
        this.layer = layer;
    }

    public int i() {
        return layer;
    }
}
