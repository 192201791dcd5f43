/*
 * Cubic response curve: evaluate returns d cubed for positive d and 0.0 for zero or negative
 * input, so 2.0 gives 8.0 and -2.0 gives 0.0, and getName reports Cubic.
 */
package app.layout.force;

import app.table.InternedKey;

class CubicFunction implements Function1D {
    private static final long KEY = InternedKey.create(-2581724293485980172L, -7610731293237248760L, null).derive(84797278076915L);

    @Override
    public double evaluate(double d) {
        if (this.isNonPositive(d)) {
            return 0.0;
        }
        return d * d * d;
    }

    @Override
    public boolean isNonPositive(double d) {
        return d <= 0.0;
    }

    @Override
    public String getName() {
        // derived from the class key, not used further
        long mixed = KEY ^ 0x179f9af39338L;
        return "Cubic";
    }
}
