/*
 * Turns the four plain value types into text and back, keyed by the class name that PropertyMaps
 * writes in the class attribute.
 */
package graphml.serializer;

import b.j.b.Converter;

/**
 * The converter of user data values: strings, integers, doubles and booleans.
 */
class PropertiesSerializer implements Converter {

  public String toText(final Object value) {
    if (value instanceof String || value instanceof Integer || value instanceof Double || value instanceof Boolean) {
      return String.valueOf(value);
    }
    return null;
  }

  public Object fromText(final String type, final String text) {
    if (String.class.getName().equals(type)) {
      return text;
    }
    if (Integer.class.getName().equals(type)) {
      // Malformed numbers throw NumberFormatException, while Boolean.valueOf gives false for
      // anything but true, ignoring case.
      return Integer.valueOf(text);
    }
    if (Double.class.getName().equals(type)) {
      return Double.valueOf(text);
    }
    if (Boolean.class.getName().equals(type)) {
      return Boolean.valueOf(text);
    }
    return null;
  }
}
