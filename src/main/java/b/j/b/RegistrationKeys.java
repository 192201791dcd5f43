package b.j.b;

/**
 * The keys under which handlers are registered: binding handlers write objects as elements,
 * converters turn values into text and back.
 */
public final class RegistrationKeys {
    public static final Object BINDING_KEY = "binding";
    public static final Object CONVERTER_KEY = "converter";

    private RegistrationKeys() {
    }
}
