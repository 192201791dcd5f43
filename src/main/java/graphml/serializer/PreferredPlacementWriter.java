/*
 * Writes a preferred placement descriptor as one PreferredPlacementDescriptor element whose
 * attributes carry its byte-coded settings as readable names. Each byte field is translated by its
 * own helper, which hands fixed code and name tables to joinFlagNames, so a value holding several
 * flags becomes several names joined by the | separator. Angle and distance are written as
 * numbers, and frozen appears only when it is set.
 */
package graphml.serializer;

import b.j.b.output.ElementWriter;
import b.j.b.output.WriteContext;
import b.j.b.output.WriteException;
import b.j.b.output.WriteTarget;
import b.layout.PreferredPlacementDescriptor;

/**
 * This class is responsible for writing {@link PreferredPlacementDescriptor}s as GraphML elements.
 */
public class PreferredPlacementWriter implements ElementWriter {

  private static final String SEPARATOR = "|";
  
  /**
   * Other object types leave the context unhandled, so another writer can take them.
   */
  public void write(final WriteContext context) throws WriteException {
    final Object object = context.getObject();
    if (object instanceof PreferredPlacementDescriptor) {
      writePreferredPlacement((PreferredPlacementDescriptor) object, context.getWriter(), context.getTarget());
      context.setHandled(true);
    }
  }

  protected void writePreferredPlacement(final PreferredPlacementDescriptor dp, final b.j.b.output.XmlWriter writer, final WriteTarget target) {
    writer.startElement("PreferredPlacementDescriptor", "http://www.yworks.com/xml/graphml"); //NON-NLS-1$ //NON-NLS-2$
    writer.writeAttribute("placement", placementName(dp.getPlacement())); //NON-NLS-1$
    writer.writeAttribute("side", sideName(dp.getSide())); //NON-NLS-1$
    writer.writeAttribute("sideReference", sideReferenceName(dp.getSideReference())); //NON-NLS-1$
    writer.writeAttribute("angle", dp.getAngle()); //NON-NLS-1$
    writer.writeAttribute("angleReference", angleReferenceName(dp.getAngleReference())); //NON-NLS-1$
    writer.writeAttribute("angleRotationOnRightSide", angleRotationName(dp.getAngleRotationOnRightSide())); //NON-NLS-1$
    writer.writeAttribute("angleOffsetOnRightSide", angleOffsetName(dp.getAngleOffsetOnRightSide())); //NON-NLS-1$
    writer.writeAttribute("distance", dp.getDistance()); //NON-NLS-1$
    // The frozen attribute is left out rather than written as false, so its absence means not
    // frozen.
    if (dp.isFrozen()) {
      writer.writeAttribute("frozen", true); //NON-NLS-1$
    }
    writer.endElement();
  }

  private static String placementName(final byte placement) {
    // Zero has no flag bits and gets its own name; for example, placement 5 sets bits 1 and 4 and
    // becomes source|center.
    if (placement == 0) {
      return "anywhere"; //NON-NLS-1$
    }
    return joinFlagNames(
        placement,
        new byte[] { 1, 2, 4 },
        new String[] { "source", "target", "center" }); //NON-NLS-1$ //NON-NLS-2$ //NON-NLS-3$
  }

  private static String sideName(final byte side) {
    // Example: side 40 sets bits 8 and 32 and is written as on_edge|right.
    if (side == 0) {
      return "anywhere"; //NON-NLS-1$
    }
    return joinFlagNames(
        side,
        new byte[] { 8, 16, 32 },
        new String[] { "on_edge", "left", "right" }); //NON-NLS-1$ //NON-NLS-2$ //NON-NLS-3$
  }

  private static String sideReferenceName(final byte sideReference) {
    // These fields have no zero case, so a value of 0 matches no code and yields an empty string.
    return joinFlagNames(
        sideReference,
        new byte[] { 1, 2, 4 },
        new String[] { "relative_to_edge_flow", "absolute_left_in_north", "absolute_right_in_north" }); //NON-NLS-1$ //NON-NLS-2$ //NON-NLS-3$
  }

  private static String angleReferenceName(final byte angleReference) {
    return joinFlagNames(
        angleReference,
        new byte[] { 1, 2 },
        new String[] { "absolute", "relative_to_edge_flow" }); //NON-NLS-1$ //NON-NLS-2$
  }

  private static String angleRotationName(final byte rotation) {
    return joinFlagNames(
        rotation,
        new byte[] { 1, 2 },
        new String[] { "co", "counter" }); //NON-NLS-1$ //NON-NLS-2$
  }

  private static String angleOffsetName(final byte offset) {
    return joinFlagNames(
        offset,
        new byte[] { 1, 2 },
        new String[] { "0", "180" }); //NON-NLS-1$ //NON-NLS-2$
  }
  
  // joins the names of all flags set in value, separated by SEPARATOR
  private static String joinFlagNames(final byte value, final byte[] codes, final String[] names) {
    String separator = ""; //NON-NLS-1$
    final StringBuffer buffer = new StringBuffer();
    for (int i = 0, n = codes.length; i < n; ++i) {
      // A code counts only when all its bits are set in value; names keep table order, and the
      // separator goes before each name after the first.
      if ((value & codes[i]) == codes[i]) {
        buffer.append(separator).append(names[i]);
        separator = SEPARATOR;
      }
    }
    return buffer.toString();
  }
  
  
  
}
