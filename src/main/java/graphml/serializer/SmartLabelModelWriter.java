/*
 * Writes smart node label models and their parameters as elements in the same namespace, one
 * element per object with all settings as attributes. write picks the method by the object's type
 * and marks the context handled only for these two types, leaving any other object to another
 * writer.
 */
package graphml.serializer;

import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import app.table.SmartNodeLabelModel;
import app.table.SmartNodeLabelModelParameter;

/**
 * Writes {@link SmartNodeLabelModel} and {@link SmartNodeLabelModelParameter}.
 */
public class SmartLabelModelWriter implements ElementWriter {

  public void write(final WriteContext context) throws WriteException {
    final Object object = context.getObject();
    if (object instanceof SmartNodeLabelModel) {
      writeSmartNodeLabelModel((SmartNodeLabelModel) object, context.getWriter(), context.getTarget());
      context.setHandled(true);
    } else if (object instanceof SmartNodeLabelModelParameter) {
      writeSmartNodeLabelModelParameter((SmartNodeLabelModelParameter) object, context.getWriter(), context.getTarget());
      context.setHandled(true);
    }
  }
  
  /**
   * Writes eight numeric attributes: the node ratios, the label ratios, the offsets and the up
   * vector, each as separate X and Y values.
   */
  protected void writeSmartNodeLabelModelParameter(final SmartNodeLabelModelParameter nlmp, final b.j.b.output.XmlWriter writer, final WriteTarget target) {
    writer.startElement("SmartNodeLabelModelParameter", "http://www.yworks.com/xml/graphml"); //NON-NLS-1$ //NON-NLS-2$
    writer.writeAttribute("nodeRatioX", nlmp.getNodeRatioX()); //NON-NLS-1$
    writer.writeAttribute("nodeRatioY", nlmp.getNodeRatioY()); //NON-NLS-1$
    writer.writeAttribute("labelRatioX", nlmp.getLabelRatioX()); //NON-NLS-1$
    writer.writeAttribute("labelRatioY", nlmp.getLabelRatioY()); //NON-NLS-1$
    writer.writeAttribute("offsetX", nlmp.getOffsetX()); //NON-NLS-1$
    writer.writeAttribute("offsetY", nlmp.getOffsetY()); //NON-NLS-1$
    writer.writeAttribute("upX", nlmp.getUpX()); //NON-NLS-1$
    writer.writeAttribute("upY", nlmp.getUpY()); //NON-NLS-1$
    writer.endElement();
  }

  /**
   * The model element carries only its distance attribute.
   */
  protected void writeSmartNodeLabelModel(final SmartNodeLabelModel nlm, final b.j.b.output.XmlWriter writer, final WriteTarget target) {
    writer.startElement("SmartNodeLabelModel", "http://www.yworks.com/xml/graphml"); //NON-NLS-1$ //NON-NLS-2$
    writer.writeAttribute("distance", nlm.getDistance()); //NON-NLS-1$
    writer.endElement();
  }

}
