package graphml.serializer;

import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;

/**
 * Writes node ports and reads them back.
 */
class PortSerializer implements ElementWriter {

  public void write(final WriteContext context) {
  }
}
