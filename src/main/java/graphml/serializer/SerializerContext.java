package graphml.serializer;

import app.table.RoutingGraph;
import b.j.b.RegistrationKeys;
import b.j.b.d.GraphMLReader;
import b.j.b.d.ReadException;
import b.j.b.output.GraphMLWriter;
import b.j.b.output.Registry;
import b.j.b.output.WriteException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a RoutingGraph as GraphML and reads it back, with the handlers of this package
 * registered: generic nodes, labels, descriptors, route point properties, ports, groups and
 * folders.
 */
public class SerializerContext {
  private final Registry registry = new Registry();
  private final NodeGraphicsDataReader nodeGraphicsReader = new NodeGraphicsDataReader();
  private final PortFinder portFinder = new PortFinder();
  private final FolderAndPortHandler folderAndPortHandler = new FolderAndPortHandler(this);
  private final List propertyEntries = new ArrayList();
  private final Map readProperties = new HashMap();

  public SerializerContext() throws WriteException {
    registry.register(new GenericNodeSerializer(), RegistrationKeys.BINDING_KEY);
    new SerializerRegistrar(this).registerHandlers(registry);
    new DescriptorRegistrar(this).registerHandlers(registry);
    registry.register(new PreferredPlacementWriter(), RegistrationKeys.BINDING_KEY);
    registry.register(new SmartLabelModelWriter(), RegistrationKeys.BINDING_KEY);
    registry.register(new ElementPropertyWriter(this), RegistrationKeys.BINDING_KEY);
  }

  /**
   * The entries ElementPropertyWriter picks from, in the order they were added.
   */
  static Collection getPropertyEntries(final SerializerContext context) {
    return context.propertyEntries;
  }

  public void addPropertyEntry(final PropertyEntry entry) {
    propertyEntries.add(entry);
  }

  /**
   * A property the handlers find in the ReadTarget while reading (a flag, or a
   * ConfigurationReader under its class).
   */
  public void setProperty(final Object key, final Object value) {
    readProperties.put(key, value);
  }

  public void write(final RoutingGraph graph, final OutputStream out) throws WriteException {
    new GraphMLWriter(registry, portFinder).write(graph, out);
  }

  public void read(final InputStream in, final RoutingGraph graph) throws ReadException {
    new GraphMLReader(registry, nodeGraphicsReader, folderAndPortHandler, readProperties).read(in, graph);
  }
}
