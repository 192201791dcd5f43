package b.e;

import java.util.List;

/**
 * Walks over a snapshot of a list: e() while there is a current object, h() gives it, i() moves
 * on.
 */
public class p {
    private final Object[] items;
    private int index;

    p(List items) {
        this.items = items.toArray();
    }

    public boolean e() {
        return index < items.length;
    }

    public Object h() {
        return items[index];
    }

    public void i() {
        index++;
    }
}
