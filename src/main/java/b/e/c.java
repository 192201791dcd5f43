package b.e;

/**
 * A list of edges; a_4() walks over it.
 */
public class c extends b_2 {
    public c() {
    }

    /**
     * Takes the edges the cursor has left.
     */
    public c(h edges) {
        while (edges.e()) {
            add(edges.c_3());
            edges.i();
        }
    }

    public h a_4() {
        return new h(this);
    }
}
