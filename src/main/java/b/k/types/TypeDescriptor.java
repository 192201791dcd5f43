package b.k.types;

/**
 * Describes a type that GraphML data is written as.
 */
public interface TypeDescriptor {
}
