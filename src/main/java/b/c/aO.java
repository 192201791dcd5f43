/*
 * Sorts an array in place by a comparator; equal elements keep their order.
 */
package b.c;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Array sorting.
 */
public class aO {
    public static void a(Object[] items, Comparator order) {
        Arrays.sort(items, order);
    }
}
