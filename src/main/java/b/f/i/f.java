package b.f.i;

import java.util.ArrayList;

/**
 * A partition grid: rows from top to bottom. The provider under f gives each node its cell (h).
 */
public class f {
    public static final Object f = "PARTITION_CELL_DPKEY";
    private final ArrayList a = new ArrayList();

    /**
     * The rows, top first; a caller adds its row objects here.
     */
    public ArrayList a() {
        return a;
    }

    /**
     * The grid of the graph's cells, or null when no node has a cell.
     */
    public static f c(b.f.ak graph) {
        b.e.k cells = graph.b(f);
        if (cells == null) {
            return null;
        }
        b.e.l nodes = graph.n();
        while (nodes.e()) {
            h cell = (h) cells.get(nodes.a_5());
            if (cell != null) {
                return cell.a;
            }
            nodes.i();
        }
        return null;
    }
}
