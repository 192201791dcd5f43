package graphml.serializer;

import app.table.RoutePoint;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import b.j.b.output.XmlWriter;

/**
 * An element that ElementPropertyWriter writes for the route points it applies to: its name,
 * namespace and value (the prefix it is written with, or null), then its content (attributes)
 * and children.
 */
public abstract class PropertyEntry {
  private final String name;
  private final String namespace;
  private final String value;

  protected PropertyEntry(final String name, final String namespace, final String value) {
    this.name = name;
    this.namespace = namespace;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getNamespace() {
    return namespace;
  }

  public String getValue() {
    return value;
  }

  public abstract boolean appliesTo(RoutePoint point, WriteTarget target);

  public void writeContent(final RoutePoint point, final XmlWriter writer, final WriteTarget target) throws WriteException {
  }

  public void writeChildren(final RoutePoint point, final XmlWriter writer, final WriteTarget target) throws WriteException {
  }
}
