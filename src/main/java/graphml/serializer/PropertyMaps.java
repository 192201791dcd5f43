/*
 * Stores a map as a StyleProperties element of Property children carrying name, class and text
 * value, and reads one back. The class attribute tells the ReadTarget's converter which type to
 * rebuild.
 */
package graphml.serializer;

import b.j.b.d.NamespaceInfo;
import b.j.b.d.ReadException;
import b.j.b.d.ReadTarget;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import b.j.b.output.XmlWriter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes map entries as a StyleProperties element (one Property per entry, its value as text by
 * the converters) and reads such an element back into a map.
 */
final class PropertyMaps {
  private PropertyMaps() {
  }

  static void writeProperties(final Set entries, final XmlWriter writer, final WriteTarget target) throws WriteException {
    writer.startElement("StyleProperties", NamespaceInfo.NAMESPACE);
    for (final Iterator it = entries.iterator(); it.hasNext();) {
      final Map.Entry entry = (Map.Entry) it.next();
      writer.startElement("Property", NamespaceInfo.NAMESPACE);
      writer.writeAttribute("name", (String) entry.getKey());
      // Each key must be a String and each value non-null, since the value's class name is written
      // beside its text.
      writer.writeAttribute("class", entry.getValue().getClass().getName());
      writer.writeAttribute("value", target.toText(entry.getValue()));
      writer.endElement();
    }
    writer.endElement();
  }

  static Map readProperties(final Node ele, final ReadTarget context) throws ReadException {
    // LinkedHashMap keeps document order; a repeated name keeps its first position but takes the
    // later value.
    final Map properties = new LinkedHashMap();
    for (Node child = ele.getFirstChild(); child != null; child = child.getNextSibling()) {
      // Text and other nodes between the Property elements are skipped by their local name.
      if ("Property".equals(child.getLocalName())) {
        final Element property = (Element) child;
        properties.put(property.getAttribute("name"),
            context.fromText(property.getAttribute("class"), property.getAttribute("value")));
      }
    }
    return properties;
  }
}
