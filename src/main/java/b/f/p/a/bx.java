package b.f.p.a;

/**
 * Gives each node as its own original.
 */
class bx extends b.e.k {
    bx(aM owner) {
    }

    public Object get(Object node) {
        return node;
    }
}
