package app.table;

/**
 * A key made of two numbers. derive mixes a third number into them and gives a plain number; it
 * decodes nothing.
 */
public final class InternedKey {
    private final long high;
    private final long low;

    private InternedKey(long high, long low) {
        this.high = high;
        this.low = low;
    }

    public static InternedKey create(long high, long low, Object owner) {
        return new InternedKey(high, low);
    }

    public long derive(long salt) {
        return high ^ low ^ salt;
    }
}
