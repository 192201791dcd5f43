package graphml.serializer;

import org.w3c.dom.Node;

/**
 * Detects ColumnNodeLabelModel and RowNodeLabelModel elements: sets the shared result flag
 * and rejects such an element, accepts all others.
 */
class LabelModelFilter implements NodeFilter {

  private final boolean[] result;
  
  LabelModelFilter(final boolean[] result) {
    super();
    this.result = result;
  }

  public boolean checkLabelModel(final Node labelModel) {
    final String localName = labelModel.getLocalName();
    if ("ColumnNodeLabelModel".equals(localName) || "RowNodeLabelModel".equals(localName)) {
      result[0] = true;
      return false;
    }
    
    return true;
  }
  
}
