package b.j.b.d;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The reader's handler of node graphics: it picks the key elements whose data it reads and reads
 * a node's data element of such a key into the node's realizer.
 */
public abstract class ElementHandlerBase {
    private final String namespace;
    private boolean childrenAllowed = true;

    protected ElementHandlerBase(String namespace) {
        this.namespace = namespace;
    }

    /**
     * The namespace of the key and data elements this handler reads.
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Whether a data element of this handler may hold nested graph elements.
     */
    public void setChildrenAllowed(boolean childrenAllowed) {
        this.childrenAllowed = childrenAllowed;
    }

    /**
     * Whether this handler reads the data of that key element.
     */
    public abstract boolean isNodeGraphics(Element keyElement);

    /**
     * Called once before the document is read.
     */
    public abstract void prepare(ReadTarget context);

    /**
     * The data read from the data element.
     */
    protected abstract Object readChildData(ReadTarget context, Node element) throws ReadException;

    /**
     * Called after the data of an element was read.
     */
    protected abstract void afterRead(ReadTarget context, Object element, Object data);
}
