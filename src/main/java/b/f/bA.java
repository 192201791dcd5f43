package b.f;

/**
 * Key of the provider that gives each node its original (the object the caller knows it by).
 */
public class bA {
    public static final Object b_3 = "ORIGINAL_NODE_DPKEY";
}
