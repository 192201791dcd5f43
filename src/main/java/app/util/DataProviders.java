/*
 * Makes a DataProvider that answers every key with one fixed value and unboxes that value for the
 * typed getters.
 */
package app.util;

import graph.base.DataProvider;

/**
 * Ready-made DataProviders.
 */
public final class DataProviders {
    private DataProviders() {
    }

    /**
     * A DataProvider that gives the same value for every key.
     */
    public static DataProvider constant(final Object value) {
        return new DataProvider() {
            public Object get(Object key) {
                return value;
            }

            // The typed getters cast on each call: a value that is not a Number or Boolean throws
            // ClassCastException.
            public int getInt(Object key) {
                return ((Number) value).intValue();
            }

            public double getDouble(Object key) {
                return ((Number) value).doubleValue();
            }

            public boolean getBool(Object key) {
                return ((Boolean) value).booleanValue();
            }
        };
    }
}
