package b.j.b.d;

import org.w3c.dom.Element;

/**
 * The element being read and the ReadTarget it is read into.
 */
public class ReadContext {
    private final ReadTarget target;
    private final Element element;

    public ReadContext(ReadTarget target, Element element) {
        this.target = target;
        this.element = element;
    }

    public ReadTarget getTarget() {
        return target;
    }

    public Element getElement() {
        return element;
    }
}
