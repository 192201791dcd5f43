package b.f.p.a;

import java.util.ArrayList;

/**
 * The layers of a hierarchic layout, from top (0) to bottom.
 */
public class e {
    private final ArrayList layers = new ArrayList();

    public int a() {
        return layers.size();
    }

    public bq b(int index) {
        return (bq) layers.get(index);
    }

    public void a(int index) {
        layers.remove(index);
    }

    /**
     * Inserts an empty layer at the index; type 0 is a plain layer, the only kind there is here.
     */
    public bq a(byte type, int index) {
        bq layer = new bq();
        layers.add(index, layer);
        return layer;
    }
}
