package b.f.p.a;

/**
 * Marks the constructor of aM that other classes of the package call.
 */
final class bP {
    private bP() {
    }
}
