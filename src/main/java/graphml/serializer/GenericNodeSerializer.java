/*
 * Writes and reads generic node realizers as GenericNode elements, adding the realizer's
 * configuration name as an attribute and its style and user-data entries as content, on top of
 * what SerializerBase handles. Writing emits the base content, then the style, then the style
 * properties. readNode reads the base data, resolves the configuration, optionally clears existing
 * user data, and then dispatches each element child by its local name. getDefaultStyleProvider
 * supplies the style provider on both the write and the read path, so overriding it changes both.
 */
package graphml.serializer;

import b.j.b.d.ReadException;
import b.j.b.d.ReadTarget;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import app.table.RouterOptions;
import app.table.GenericNodeRealizer;
import b.style.StyleProvider;
import b.style.StyleProviders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reader and Writer for {@link GenericNodeRealizer}s containing style and user data.
 */
public class GenericNodeSerializer extends SerializerBase {

  /**
   * When this flag is set in the read context, readNode keeps the realizer's existing user data
   * instead of clearing it before the StyleProperties children are read.
   */
  static final Object defaultStyleKey = "y.io.graphml.graph2d.GenericNodeRealizerSerializer.KEEP_DEFAULT_STYLE_PROPERTIES"; //NON-NLS-1$

  
  public String getElementName() {
    return "GenericNode"; //NON-NLS-1$
  }

  public String getNamespace() {
    return "http://www.yworks.com/xml/graphml"; //NON-NLS-1$
  }

  public java.lang.Class getDataClass() {
    return GenericNodeRealizer.class;
  }

  public void writeConfiguration(final RouterOptions options, final b.j.b.output.XmlWriter writer,
      final WriteTarget target) {
    super.writeConfiguration(options, writer, target);
    writer.writeAttribute("configuration", ((GenericNodeRealizer) options).getConfiguration()); //NON-NLS-1$
  }

  public void writeNodeContent(final RouterOptions options, final b.j.b.output.XmlWriter writer, final WriteTarget target) throws WriteException {
    super.writeNodeContent(options, writer, target);
    final GenericNodeRealizer nro = (GenericNodeRealizer) options;
    writeStyle(nro, writer, target);
    writeStyleProperties(nro, writer, target);
  }

  protected void writeStyle(final GenericNodeRealizer nro, final b.j.b.output.XmlWriter writer, final WriteTarget target) throws WriteException {
    StyleWriter.writeStyle(nro.getStyle(), target, writer, getDefaultStyleProvider());
  }

  protected void writeStyleProperties(final GenericNodeRealizer nro, final b.j.b.output.XmlWriter writer, final WriteTarget target) throws WriteException {
    PropertyMaps.writeProperties(nro.getUserDataEntries(), writer, target);
  }

  protected StyleProvider getDefaultStyleProvider() {
    return StyleProviders.getDefault();
  }

  public void readNode(final RouterOptions cro, final Node ele, final ReadTarget context) throws ReadException {
    final GenericNodeRealizer nro = (GenericNodeRealizer) cro;
    super.readNode(nro, ele, context);
    
    // configuration
    final Node item = ele.getAttributes().getNamedItem("configuration"); //NON-NLS-1$
    // ex stays null when there is no configuration attribute, so the fallback below runs only for
    // a name that setConfiguration rejected.
    Exception ex = null;
    if (item != null) {
      try {
        nro.setConfiguration(item.getNodeValue());
      } catch (IllegalArgumentException iae) {
        ex = iae;
      }
    }
    if (ex != null) {
      // A rejected configuration is handed to a ConfigurationReader taken from the context;
      // without one, reading fails with the rejected name and the original exception as cause.
      final ConfigurationReader configReader = (ConfigurationReader) context.getProperty(ConfigurationReader.class);
      if (configReader == null) {
        throw new ReadException("Unknown configuration " + item.getNodeValue(), ex); //NON-NLS-1$
      }
      configReader.readConfiguration(ele, nro, context);
    }
    
    // clear user data except for the style
    if (!ContextFlags.isSet(context, defaultStyleKey)) {
      clearStyleProperties(nro);
    }
    
    // read children  
    final NodeList children = ele.getChildNodes();
    // Only element children are considered: a child named userdata in any letter case supplies the
    // style, while StyleProperties must match case exactly and supplies user-data entries. Other
    // children are ignored.
    for (int i = 0; i < children.getLength(); ++i) {
      final Node child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        final String localName = child.getLocalName();
        // style
        if ("userdata".equals(localName.toLowerCase())) { //NON-NLS-1$
          readUserData(nro, child, context);
        }
        // properties
        if ("StyleProperties".equals(localName)) { //NON-NLS-1$
          readStyleProperties(nro, child, context);
        }
      }
    }
  }

  private void clearStyleProperties(final GenericNodeRealizer nro) {
    final Set entries = nro.getUserDataEntries();
    if (!entries.isEmpty()) {
      // The keys are taken from a copied list, so removing user data can't disturb the iteration
      // over the set returned by getUserDataEntries.
      final List as_list = new ArrayList(entries);
      for (final Iterator it = as_list.iterator(); it.hasNext();) {
        final Map.Entry entry = (Map.Entry) it.next();
        nro.removeUserData((String) entry.getKey());
      }
    }
  }

  protected void readStyleProperties(final GenericNodeRealizer nro, final Node ele, final ReadTarget context) throws ReadException {
    // Each parsed property becomes a user-data entry under its String key; unless defaultStyleKey
    // was set, the realizer's earlier data was already cleared.
    final Map properties = PropertyMaps.readProperties(ele, context);
    for (final Iterator it = properties.entrySet().iterator(); it.hasNext();) {
      final Map.Entry entry = (Map.Entry) it.next();
      nro.putUserData((String) entry.getKey(), entry.getValue());
    }
  }
  
  protected void readUserData(final GenericNodeRealizer nro, final Node ele, final ReadTarget context) throws ReadException {
    final Object style = StyleWriter.readStyle(ele, context, getDefaultStyleProvider());
    // A null result leaves the realizer's current style in place.
    if (style != null) {
      nro.setStyle(style);
    }
  }


  
}
