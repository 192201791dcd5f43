package b.f.p.a;

/**
 * Shared constants of the layering: the key of the run's helper and a flag that stays false.
 */
class cB {
    /** Gives the run's helper (av) for the graph. */
    static final Object w = "LAYERING_HELPER_DPKEY";
    static final boolean R = false;
}
