package b.f.p.a;

/**
 * A layer rule between a node and its partner. Mode 0: same layer; -1: the partner at least c()
 * layers below; 1: the partner at least c() layers above; 2: the node in the top layer; -2: in
 * the bottom layer. b() weighs the rule's distance.
 */
public class r {
    private final Object partner;
    private final byte mode;
    private final int distance;
    private final int weight;

    public r(Object partner, byte mode, int distance, int weight) {
        this.partner = partner;
        this.mode = mode;
        this.distance = distance;
        this.weight = weight;
    }

    public Object f() {
        return partner;
    }

    public byte e() {
        return mode;
    }

    public int c() {
        return distance;
    }

    public int b() {
        return weight;
    }
}
