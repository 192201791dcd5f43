package b.e;

import java.util.List;

/**
 * A cursor over nodes; a_5() gives the current node.
 */
public class l extends p {
    l(List nodes) {
        super(nodes);
    }

    public o a_5() {
        return (o) h();
    }
}
