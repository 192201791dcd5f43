package graphml.serializer;

import app.table.PortHandle;
import b.j.b.d.ElementReader;
import b.j.b.d.NamespaceInfo;
import b.j.b.d.ReadTarget;
import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;

import org.w3c.dom.Node;

/**
 * Writes a node port as a Port element and reads such an element back into a new PortHandle.
 */
class PortSerializer implements ElementWriter, ElementReader {

  public void write(final WriteContext context) {
    if (context.getObject() instanceof PortHandle) {
      context.getWriter().startElement("Port", NamespaceInfo.NAMESPACE);
      context.getWriter().endElement();
      context.setHandled(true);
    }
  }

  public Object readElement(final Node element, final Class dataClass, final ReadTarget target) {
    if ("Port".equals(element.getLocalName()) && dataClass.isAssignableFrom(PortHandle.class)) {
      return new PortHandle();
    }
    return null;
  }
}
