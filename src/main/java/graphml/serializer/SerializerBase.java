/*
 * Maps a RouterOptions object to an element named by the subclass, and back again. write emits the
 * subclass's attributes and then the Geometry, Fill and BorderStyle children. readElement creates
 * a fresh instance of the data class, and readNode fills it from those same children. Subclasses
 * supply the name, namespace and data class, and may override the configuration and content hooks.
 */
package graphml.serializer;

import app.table.RouterOptions;
import b.j.b.d.ElementReader;
import b.j.b.d.ReadException;
import b.j.b.d.ReadTarget;
import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import b.j.b.output.XmlWriter;

import java.awt.Color;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes a node realizer of the data class as an element with its geometry and colours, and
 * reads such an element back into a new realizer; subclasses add their configuration and content.
 */
public abstract class SerializerBase implements ElementWriter, ElementReader {

  public abstract String getElementName();

  public abstract String getNamespace();

  public abstract Class getDataClass();

  public void write(final WriteContext context) throws WriteException {
    final Object object = context.getObject();
    // Objects of other classes are left unhandled; the data class must be a RouterOptions type for
    // the casts below.
    if (getDataClass().isInstance(object)) {
      final XmlWriter writer = context.getWriter();
      writer.startElement(getElementName(), getNamespace());
      // Configuration comes first, so its attributes are written onto the element before any child
      // starts.
      writeConfiguration((RouterOptions) object, writer, context.getTarget());
      writeNodeContent((RouterOptions) object, writer, context.getTarget());
      writer.endElement();
      context.setHandled(true);
    }
  }

  /**
   * Writes the attributes of the realizer's element.
   */
  public void writeConfiguration(final RouterOptions options, final XmlWriter writer, final WriteTarget target) {
  }

  /**
   * Writes the geometry and the colours.
   */
  public void writeNodeContent(final RouterOptions options, final XmlWriter writer, final WriteTarget target) throws WriteException {
    writer.startElement("Geometry", getNamespace());
    writer.writeAttribute("x", options.getX());
    writer.writeAttribute("y", options.getY());
    writer.writeAttribute("width", options.getWidth());
    writer.writeAttribute("height", options.getHeight());
    writer.endElement();
    writer.startElement("Fill", getNamespace());
    // A null colour writes no attribute, which readColor turns back into null.
    writeColor(writer, "color", options.getFillColor());
    writeColor(writer, "color2", options.getSecondaryFillColor());
    writer.endElement();
    writer.startElement("BorderStyle", getNamespace());
    writeColor(writer, "color", options.getLineColor());
    writer.endElement();
  }

  private static void writeColor(final XmlWriter writer, final String name, final Color color) {
    if (color != null) {
      // getRGB packs alpha into the top byte, so opaque red becomes #ffff0000; toHexString drops
      // leading zeros, which the parse tolerates.
      writer.writeAttribute(name, "#" + Integer.toHexString(color.getRGB()));
    }
  }

  public Object readElement(final Node element, final Class dataClass, final ReadTarget target) throws ReadException {
    // Null declines the element when its name, its namespace or the requested class does not fit.
    if (!getElementName().equals(element.getLocalName()) || !getNamespace().equals(element.getNamespaceURI())
        || !dataClass.isAssignableFrom(getDataClass())) {
      return null;
    }
    final RouterOptions options;
    try {
      // newInstance needs an accessible no-argument constructor, and either failure is rethrown as
      // a ReadException carrying the cause.
      options = (RouterOptions) getDataClass().newInstance();
    } catch (InstantiationException e) {
      throw new ReadException("Cannot create " + getDataClass().getName(), e);
    } catch (IllegalAccessException e) {
      throw new ReadException("Cannot create " + getDataClass().getName(), e);
    }
    readNode(options, element, target);
    return options;
  }

  /**
   * Reads the geometry and the colours.
   */
  public void readNode(final RouterOptions options, final Node ele, final ReadTarget context) throws ReadException {
    for (Node child = ele.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        final Element element = (Element) child;
        // Children match by local name only and unknown ones are ignored; a geometry value that is
        // not a number makes parseDouble throw NumberFormatException.
        if ("Geometry".equals(element.getLocalName())) {
          options.setLocation(Double.parseDouble(element.getAttribute("x")), Double.parseDouble(element.getAttribute("y")));
          options.setOffset(Double.parseDouble(element.getAttribute("width")), Double.parseDouble(element.getAttribute("height")));
        } else if ("Fill".equals(element.getLocalName())) {
          options.setFillColor(readColor(element, "color"));
          options.setSecondaryFillColor(readColor(element, "color2"));
        } else if ("BorderStyle".equals(element.getLocalName())) {
          options.setLineColor(readColor(element, "color"));
        }
      }
    }
  }

  private static Color readColor(final Element element, final String name) {
    if (!element.hasAttribute(name)) {
      return null;
    }
    // Eight hex digits can exceed int range, so they parse as a long and the cast keeps the low 32
    // bits: ffff0000 gives -65536, and the true flag keeps alpha.
    return new Color((int) Long.parseLong(element.getAttribute(name).substring(1), 16), true);
  }
}
