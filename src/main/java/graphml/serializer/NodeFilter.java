package graphml.serializer;

import org.w3c.dom.Node;

/**
 * Accepts or rejects a read label model element.
 */
interface NodeFilter {
  boolean checkLabelModel(Node labelModel);
}
