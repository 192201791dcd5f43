package b.style;

/**
 * The style providers.
 */
public final class StyleProviders {
    private static final StyleProvider DEFAULT = new StyleProvider() {
        public String getName(Object style) {
            return (String) style;
        }

        public Object getStyle(String name) {
            return name;
        }
    };

    private StyleProviders() {
    }

    /**
     * The provider whose styles are their own names.
     */
    public static StyleProvider getDefault() {
        return DEFAULT;
    }
}
