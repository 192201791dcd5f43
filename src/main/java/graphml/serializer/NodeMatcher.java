/*
 * Declares a test of whether a Matchable corresponds to a DOM node during reading.
 */
package graphml.serializer;

import b.j.b.d.ReadTarget;
import app.table.Matchable;

import org.w3c.dom.Node;

interface NodeMatcher {
  public boolean matches(Matchable matchable, Node node, ReadTarget target);
}
