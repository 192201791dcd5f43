package app.layout.force;

import java.util.Random;

/**
 * The seeded random numbers of a run.
 */
class RandomSource extends Random {
    RandomSource(long seed) {
        super(seed);
    }

    /**
     * A number drawn evenly between a and b.
     */
    double uniform(double a, double b) {
        return a + (b - a) * nextDouble();
    }
}
