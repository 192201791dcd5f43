package b.k.types;

/**
 * Creates the objects of a type that GraphML data is read into.
 */
public interface TypeFactory {
}
