package app.util;

/**
 * Comparisons of plain numbers.
 */
public final class Comparisons {
    private Comparisons() {
    }

    /**
     * Negative, zero or positive as a is below, equal to or above b.
     */
    public static int compare(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
