package graphml.serializer;

import b.j.b.d.NamespaceInfo;
import b.j.b.d.ReadTarget;
import b.j.b.output.WriteTarget;
import b.j.b.output.XmlWriter;
import b.style.StyleProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a node style as a UserData element under the provider's name for it, and reads it back.
 */
final class StyleWriter {
  private StyleWriter() {
  }

  static void writeStyle(final Object style, final WriteTarget target, final XmlWriter writer, final StyleProvider provider) {
    if (style != null) {
      writer.startElement("UserData", NamespaceInfo.NAMESPACE);
      writer.writeAttribute("style", provider.getName(style));
      writer.endElement();
    }
  }

  /**
   * The style named in the element, or null when it names none.
   */
  static Object readStyle(final Node ele, final ReadTarget context, final StyleProvider provider) {
    final Element element = (Element) ele;
    return element.hasAttribute("style") ? provider.getStyle(element.getAttribute("style")) : null;
  }
}
