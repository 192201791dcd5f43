package b.j.b.output;

import java.util.ArrayList;

/**
 * Writes XML text into a buffer: elements with their namespace, attributes (escaped) and the
 * end tags in order. An element without a prefix declares its namespace as the default one
 * when it differs from its parent's.
 */
public class XmlWriter {
    private final StringBuffer buffer = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    private final ArrayList names = new ArrayList();
    private final ArrayList namespaces = new ArrayList();
    private boolean tagOpen;

    public void startElement(String name, String namespace) {
        startElement(name, namespace, null);
    }

    /**
     * Starts an element; with a prefix, the element is written as prefix:name and declares
     * that prefix for the namespace.
     */
    public void startElement(String name, String namespace, String prefix) {
        closeTag();
        String parentNamespace = namespaces.isEmpty() ? null : (String) namespaces.get(namespaces.size() - 1);
        String qualifiedName = prefix != null ? prefix + ":" + name : name;
        buffer.append('<').append(qualifiedName);
        if (prefix != null) {
            writeAttribute("xmlns:" + prefix, namespace);
        } else if (!namespace.equals(parentNamespace)) {
            writeAttribute("xmlns", namespace);
        }
        names.add(qualifiedName);
        namespaces.add(prefix != null ? parentNamespace : namespace);
        tagOpen = true;
    }

    public void writeAttribute(String name, String value) {
        buffer.append(' ').append(name).append("=\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '&') {
                buffer.append("&amp;");
            } else if (c == '<') {
                buffer.append("&lt;");
            } else if (c == '>') {
                buffer.append("&gt;");
            } else if (c == '"') {
                buffer.append("&quot;");
            } else if (c < ' ') {
                buffer.append("&#").append((int) c).append(';');
            } else {
                buffer.append(c);
            }
        }
        buffer.append('"');
    }

    public void writeAttribute(String name, double value) {
        writeAttribute(name, String.valueOf(value));
    }

    public void writeAttribute(String name, boolean value) {
        writeAttribute(name, String.valueOf(value));
    }

    public void endElement() {
        String name = (String) names.remove(names.size() - 1);
        namespaces.remove(namespaces.size() - 1);
        if (tagOpen) {
            buffer.append("/>");
            tagOpen = false;
        } else {
            buffer.append("</").append(name).append('>');
        }
    }

    private void closeTag() {
        if (tagOpen) {
            buffer.append('>');
            tagOpen = false;
        }
    }

    /**
     * The XML written so far.
     */
    public String toString() {
        return buffer.toString();
    }
}
