package graphml.serializer;

import b.j.b.d.NamespaceInfo;
import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;
import b.j.b.output.WriteException;
import graph.layout.ports.EdgeLabelLayout;

/**
 * Writes an edge label as an EdgeLabel element holding its preferred placement, as the registry's
 * handlers write it.
 */
class EdgeLabelSerializer implements ElementWriter {

  public void write(final WriteContext context) throws WriteException {
    if (context.getObject() instanceof EdgeLabelLayout) {
      context.getWriter().startElement("EdgeLabel", NamespaceInfo.NAMESPACE);
      context.getTarget().writeObject(((EdgeLabelLayout) context.getObject()).getPreferredPlacement());
      context.getWriter().endElement();
      context.setHandled(true);
    }
  }
}
