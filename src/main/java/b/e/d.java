package b.e;

/**
 * A list of nodes; d_3() walks over it.
 */
public class d extends b_2 {
    public l d_3() {
        return new l(this);
    }
}
