package graphml.serializer;

import b.j.b.d.NamespaceInfo;
import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;
import b.j.b.output.WriteException;
import b.j.b.output.XmlWriter;
import graph.layout.ports.NodeLabelLayout;

/**
 * Writes a node label as a NodeLabel element whose LabelModel and ModelParameter hold the model and
 * its parameter, as the registry's handlers write them.
 */
class LabelModelSerializer implements ElementWriter {

  public void write(final WriteContext context) throws WriteException {
    if (context.getObject() instanceof NodeLabelLayout) {
      final NodeLabelLayout label = (NodeLabelLayout) context.getObject();
      final XmlWriter writer = context.getWriter();
      writer.startElement("NodeLabel", NamespaceInfo.NAMESPACE);
      writer.startElement("LabelModel", NamespaceInfo.NAMESPACE);
      context.getTarget().writeObject(label.getLabelModel());
      writer.endElement();
      writer.startElement("ModelParameter", NamespaceInfo.NAMESPACE);
      context.getTarget().writeObject(label.getModelParameter());
      writer.endElement();
      writer.endElement();
      context.setHandled(true);
    }
  }
}
