package b.e;

import java.util.ArrayList;

/**
 * A list of objects; h() walks over it.
 */
public class b_2 extends ArrayList {
    public p h() {
        return new p(this);
    }
}
