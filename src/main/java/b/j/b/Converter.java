package b.j.b;

/**
 * A handler registered under CONVERTER_KEY: turns values into text and back.
 */
public interface Converter {
    /**
     * The value as text, or null when this converter does not handle the value.
     */
    String toText(Object value);

    /**
     * The value of the given type (a class name) that the text stands for, or null when this
     * converter does not handle that type.
     */
    Object fromText(String type, String text);
}
