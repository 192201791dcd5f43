package graphml.serializer;

import b.j.b.d.ReadTarget;

/**
 * Reads boolean flags from the read properties.
 */
final class ContextFlags {
  private ContextFlags() {
  }

  /**
   * Whether the property of that key is Boolean.TRUE.
   */
  static boolean isSet(final ReadTarget context, final Object key) {
    return Boolean.TRUE.equals(context.getProperty(key));
  }
}
