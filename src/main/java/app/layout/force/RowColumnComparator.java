package app.layout.force;

import app.util.Comparisons;
import java.util.Comparator;

class RowColumnComparator implements Comparator {
    private final boolean assignRows;

    RowColumnComparator(ForceOwner assigner, boolean assignRows) {
        this.assignRows = assignRows;
    }

    @Override
    public int compare(Object y, Object o2) {
        LayoutNode a = (LayoutNode)y;
        LayoutNode b = (LayoutNode)o2;
        // Orders by row when assignRows is set, by column otherwise. Arguments that are not
        // LayoutNode throw ClassCastException.
        return this.assignRows ? Comparisons.compare(a.getRow(), b.getRow()) : Comparisons.compare(a.getColumn(), b.getColumn());
    }
}
