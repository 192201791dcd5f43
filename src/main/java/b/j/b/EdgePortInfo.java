package b.j.b;

/**
 * A port of a node that an edge end can be bound to.
 */
public interface EdgePortInfo {
}
