package b.f.p.a;

/**
 * The public start of the layer compaction: drops the empty layers of a hierarchic layout and
 * draws its layers together, keeping groups, partition rows, layer rules and all orders.
 */
public class aL {
    /**
     * Compacts the layers of the graph. The caller may put on the graph the grouping (b.f.d.f),
     * partition cells (b.f.i.f.f), layer rules (cJ.a) and the groups that keep their layers.
     */
    public static void a(b.f.ak graph, e layers) {
        cH positions = new cH();
        for (int i = 0; i < layers.a(); i++) {
            b.e.l nodes = layers.b(i).a().d_3();
            while (nodes.e()) {
                positions.a(nodes.a_5(), i);
                nodes.i();
            }
        }
        b.e.E helpers = graph.c_5();
        helpers.a(graph, new av(true));
        graph.a(cB.w, helpers);
        new aM(null).a(graph, layers, positions);
        graph.a_7(cB.w);
        graph.a(helpers);
    }
}
