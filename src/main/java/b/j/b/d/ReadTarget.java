package b.j.b.d;

import b.j.b.Converter;
import b.j.b.RegistrationKeys;
import b.j.b.output.Registry;
import graph.base.Graph;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The graph being read into, the node or edge being read (the owner), the reader's properties
 * and the registry's handlers.
 */
public class ReadTarget {
    private final Graph graph;
    private final Registry registry;
    private final Map properties;
    private Object owner;

    public ReadTarget(Graph graph, Registry registry, Map properties) {
        this.graph = graph;
        this.registry = registry;
        this.properties = new HashMap(properties);
    }

    public Graph getGraph() {
        return graph;
    }

    public Object getOwner() {
        return owner;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public Object getProperty(Object key) {
        return properties.get(key);
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /**
     * Asks the ElementReaders registered under BINDING_KEY in turn to read the element into an
     * object of the data class; null when none did.
     */
    public Object readChild(ReadTarget context, org.w3c.dom.Node node, Class dataClass) throws ReadException {
        for (Iterator it = registry.getHandlers(RegistrationKeys.BINDING_KEY).iterator(); it.hasNext();) {
            Object handler = it.next();
            if (handler instanceof ElementReader) {
                Object data = ((ElementReader) handler).readElement(node, dataClass, context);
                if (data != null) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * The value of the given type that the text stands for, by the first converter registered
     * under CONVERTER_KEY that handles the type.
     */
    public Object fromText(String type, String text) throws ReadException {
        for (Iterator it = registry.getHandlers(RegistrationKeys.CONVERTER_KEY).iterator(); it.hasNext();) {
            Object value = ((Converter) it.next()).fromText(type, text);
            if (value != null) {
                return value;
            }
        }
        throw new ReadException("No converter for " + type);
    }
}
