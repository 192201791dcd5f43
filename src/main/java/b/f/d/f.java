package b.f.d;

/**
 * Keys of the grouping providers.
 */
public class f {
    /** Gives each node its group node, or null at the top level. */
    public static final Object a = "GROUP_PARENT_DPKEY";
    /** Tells which nodes are group nodes (getBool). */
    public static final Object b = "GROUP_NODE_DPKEY";
}
