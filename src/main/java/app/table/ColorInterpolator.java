package app.table;

import java.awt.Color;

/**
 * Blends two colours, all four components, by a progress from 0 to 1.
 */
final class ColorInterpolator {
    private final Color from;
    private final Color to;

    private ColorInterpolator(Color from, Color to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Null if either colour is null: there is nothing to blend.
     */
    static ColorInterpolator create(Color from, Color to) {
        if (from == null || to == null) {
            return null;
        }
        return new ColorInterpolator(from, to);
    }

    Color valueAt(double progress) {
        return new Color(blend(from.getRed(), to.getRed(), progress),
                blend(from.getGreen(), to.getGreen(), progress),
                blend(from.getBlue(), to.getBlue(), progress),
                blend(from.getAlpha(), to.getAlpha(), progress));
    }

    private static int blend(int from, int to, double progress) {
        return (int) Math.round(from + (to - from) * progress);
    }
}
