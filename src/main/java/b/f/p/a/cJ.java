package b.f.p.a;

/**
 * Key of the provider that gives, for the graph, a map from each node (or its original) to its
 * list of layer rules (r).
 */
public class cJ {
    public static final Object a = "LAYER_RULES_DPKEY";
}
