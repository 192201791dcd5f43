package b.j.b.output;

import b.j.b.Converter;
import b.j.b.RegistrationKeys;
import graph.base.Graph;

import java.util.Iterator;

/**
 * The graph being written, the XmlWriter it is written with and the registry's handlers.
 */
public class WriteTarget {
    private final Graph graph;
    private final XmlWriter writer;
    private final Registry registry;

    public WriteTarget(Graph graph, XmlWriter writer, Registry registry) {
        this.graph = graph;
        this.writer = writer;
        this.registry = registry;
    }

    public Graph getGraph() {
        return graph;
    }

    public XmlWriter getWriter() {
        return writer;
    }

    /**
     * Asks the ElementWriters registered under BINDING_KEY in turn to write the object, until
     * one handles it; false when none did.
     */
    public boolean writeObject(Object object) throws WriteException {
        for (Iterator it = registry.getHandlers(RegistrationKeys.BINDING_KEY).iterator(); it.hasNext();) {
            Object handler = it.next();
            if (handler instanceof ElementWriter) {
                WriteContext context = new WriteContext(this, object);
                ((ElementWriter) handler).write(context);
                if (context.isHandled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The value as text, by the first converter registered under CONVERTER_KEY that handles it.
     */
    public String toText(Object value) throws WriteException {
        for (Iterator it = registry.getHandlers(RegistrationKeys.CONVERTER_KEY).iterator(); it.hasNext();) {
            String text = ((Converter) it.next()).toText(value);
            if (text != null) {
                return text;
            }
        }
        throw new WriteException("No converter for " + value.getClass().getName());
    }
}
