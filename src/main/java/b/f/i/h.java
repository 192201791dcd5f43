package b.f.i;

/**
 * A node's cell: a row of a partition grid.
 */
public class h {
    final f a;
    final Object b;

    public h(f grid, Object row) {
        this.a = grid;
        this.b = row;
    }

    /**
     * The index of the row in the grid, 0 at the top.
     */
    public int a() {
        return a.a().indexOf(b);
    }
}
