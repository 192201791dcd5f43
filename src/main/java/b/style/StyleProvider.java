package b.style;

/**
 * Turns a node style into the name it is written under, and a read name back into the style.
 */
public interface StyleProvider {
    String getName(Object style);

    Object getStyle(String name);
}
