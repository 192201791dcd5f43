package b.f.p.a;

/**
 * The run's helper: says whether to compact the layers; s() and h() bracket the run.
 */
public class av {
    private final boolean compact;
    /** Runs begun and not yet ended. */
    int a;

    public av(boolean compact) {
        this.compact = compact;
    }

    public boolean o() {
        return compact;
    }

    public void s() {
        a++;
    }

    public void h() {
        a--;
    }
}
