/*
 * Reads data elements whose type attribute is nodegraphics by handing the first element child to
 * the read target as RouterOptions. The handler is bound to the NamespaceInfo namespace and does
 * not allow nested children.
 */
package graphml.serializer;

import b.j.b.d.NamespaceInfo;
import b.j.b.d.ReadException;
import b.j.b.d.ReadTarget;
import app.table.RouterOptions;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeGraphicsDataReader extends b.j.b.d.ElementHandlerBase {

  
  public NodeGraphicsDataReader() {
    super(NamespaceInfo.NAMESPACE);
    setChildrenAllowed(false);
  }
  
  public boolean isNodeGraphics(org.w3c.dom.Element element) {
    final NamedNodeMap attributes = element.getAttributes();
    String graphicsType = null;
    for (int i = 0; i < attributes.getLength(); ++i) {
      final Node attribute = attributes.item(i);
      // The attribute name is compared case-insensitively and the value case-sensitively; if
      // several attributes match, the last one wins.
      if ("yfiles.type".equals(attribute.getNodeName().toLowerCase())) { //NON-NLS-1$
        graphicsType = attribute.getNodeValue();
      }
    }
    return graphicsType != null && "nodegraphics".equals(graphicsType); //NON-NLS-1$
  }
  
  protected Object readChildData(ReadTarget context, Node element) throws ReadException {
    final NodeList children = element.getChildNodes();
    if (children != null) {
      for (int i = 0; i < children.getLength(); ++i) {
        final Node node = children.item(i);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          // Text and comment nodes are skipped and only the first element child is read; with no
          // element child the result is null.
          return context.readChild(
              context,
              node,
              RouterOptions.class);
        }
      }
    }
    return null;
  }

  protected void afterRead(ReadTarget context, Object element, Object data) {
  }

  public void prepare(ReadTarget context) {
  }


}
