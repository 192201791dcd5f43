package app.layout.force;

/**
 * Raises a number to a whole power; the cube goes through CubicFunction.
 */
final class PowerFunction {
    private static final Function1D CUBE = new CubicFunction();

    private PowerFunction() {
    }

    static double apply(double x, int n) {
        if (n == 3) {
            return CUBE.evaluate(x);
        }
        return Math.pow(x, n);
    }
}
