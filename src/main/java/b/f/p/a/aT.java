package b.f.p.a;

/**
 * A node's first (b()) and last (a()) partition row.
 */
class aT {
    private final int first;
    private final int last;

    private aT(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /**
     * The rows of the node's cell.
     */
    static aT a(b.e.o node, b.f.ak graph) {
        int row = ((b.f.i.h) graph.b(b.f.i.f.f).get(node)).a();
        return new aT(row, row);
    }

    int b() {
        return first;
    }

    int a() {
        return last;
    }
}
