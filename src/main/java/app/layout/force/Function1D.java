package app.layout.force;

/**
 * A function of one number.
 */
interface Function1D {
    double evaluate(double d);

    boolean isNonPositive(double d);

    String getName();
}
