package graphml.serializer;

import app.table.GenericNodeRealizer;
import b.j.b.d.ReadException;
import b.j.b.d.ReadTarget;

import org.w3c.dom.Node;

/**
 * Reads a generic node whose configuration is not registered; put into the read properties under
 * ConfigurationReader.class.
 */
public interface ConfigurationReader {
  void readConfiguration(Node ele, GenericNodeRealizer nro, ReadTarget context) throws ReadException;
}
