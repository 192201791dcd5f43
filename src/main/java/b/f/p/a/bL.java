package b.f.p.a;

/**
 * Stands in for the grouping provider under b.f.d.f.a while aM builds its constraints: gives what
 * the saved provider gives, and nothing when there was none.
 */
class bL extends b.e.k {
    private final b.e.k saved;

    bL(aM owner, b.e.k saved) {
        this.saved = saved;
    }

    public Object get(Object node) {
        return saved == null ? null : saved.get(node);
    }
}
