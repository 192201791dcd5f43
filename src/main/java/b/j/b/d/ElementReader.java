package b.j.b.d;

import org.w3c.dom.Node;

/**
 * A handler registered under BINDING_KEY that reads elements back into objects.
 */
public interface ElementReader {
    /**
     * The object of the given class read from the element, or null when this handler does not
     * read that element into that class.
     */
    Object readElement(Node element, Class dataClass, ReadTarget target) throws ReadException;
}
