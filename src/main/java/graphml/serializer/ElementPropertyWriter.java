package graphml.serializer;

import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import b.j.b.output.XmlWriter;
import app.table.RoutePoint;

import java.util.Collection;
import java.util.Iterator;

/**
 * Writes the first entry returned by {@link SerializerContext#getPropertyEntries(SerializerContext)}
 * that applies to the data object, if the data object is a {@link RoutePoint}.
 */
class ElementPropertyWriter implements ElementWriter {

  private final SerializerContext context;
  
  ElementPropertyWriter(final SerializerContext context) throws WriteException {
    super();
    this.context = context;
  }
  
  public void write(final WriteContext context) throws WriteException {
      final WriteTarget target = context.getTarget();
      final Object object = context.getObject();
      if (object instanceof RoutePoint) {
        final RoutePoint point = (RoutePoint) object;
        // find the first applicable entry and write its data
        final XmlWriter writer = target.getWriter();
        final Collection entries = SerializerContext.getPropertyEntries(this.context);
        for (final Iterator iterator = entries.iterator(); iterator.hasNext();) {
          final PropertyEntry entry = (PropertyEntry) iterator.next();
          if (entry.appliesTo(point, target)) {
            writer.startElement(entry.getName(), entry.getNamespace(), entry.getValue());
            entry.writeContent(point, writer, target);
            entry.writeChildren(point, writer, target);
            writer.endElement();
            context.setHandled(true);
            break;
          }
        }
      }
  }
}
