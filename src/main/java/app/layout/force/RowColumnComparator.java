/*
 * Orders layout nodes by row when built with assignRows true and by column otherwise, using
 * Comparisons.compare, and both arguments must be LayoutNode instances for the casts to succeed.
 */
package app.layout.force;

import app.util.Comparisons;
import java.util.Comparator;

class RowColumnComparator implements Comparator {
    private final boolean assignRows;

    RowColumnComparator(ForceOwner owner, boolean assignRows) {
        this.assignRows = assignRows;
    }

    @Override
    public int compare(Object o1, Object o2) {
        LayoutNode a = (LayoutNode)o1;
        LayoutNode b = (LayoutNode)o2;
        return this.assignRows ? Comparisons.compare(a.getRow(), b.getRow()) : Comparisons.compare(a.getColumn(), b.getColumn());
    }
}
