package b.e;

import java.util.List;

/**
 * A cursor over edges; c_3() gives the current edge.
 */
public class h extends p {
    h(List edges) {
        super(edges);
    }

    public n c_3() {
        return (n) h();
    }
}
