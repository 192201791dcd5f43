package app.table;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A node realizer whose behaviour comes from a named node configuration of the one
 * ConfigurationRegistry; it also holds a style and user data.
 */
public class GenericNodeRealizer extends RouterOptions {
    private static final ConfigurationRegistry registry = new ConfigurationRegistry();

    NodeConfiguration configuration = registry.getDefaultConfiguration();
    private Object style;
    private final Map userData = new LinkedHashMap();
    private DrawableHost view;

    /**
     * The registry that holds the configurations of all GenericNodeRealizers.
     */
    public static ConfigurationRegistry getRegistry() {
        return registry;
    }

    /**
     * The name of this realizer's configuration.
     */
    public String getConfiguration() {
        return configuration.name;
    }

    /**
     * Takes the registered configuration of that name; an unknown name throws
     * IllegalArgumentException.
     */
    public void setConfiguration(String name) {
        registry.setConfiguration(this, name);
    }

    public Object getStyle() {
        return style;
    }

    public void setStyle(Object style) {
        this.style = style;
    }

    public void putUserData(String key, Object value) {
        userData.put(key, value);
    }

    public void removeUserData(String key) {
        userData.remove(key);
    }

    /**
     * A live view of the user data as Map.Entry objects, in the order they were put.
     */
    public Set getUserDataEntries() {
        return userData.entrySet();
    }

    /**
     * The view that shows this realizer; repaint asks it to repaint.
     */
    public void setView(DrawableHost view) {
        this.view = view;
    }

    /**
     * Called when the configuration changed. This realizer derives nothing from it; a subclass
     * that does drops that state here.
     */
    public void invalidate() {
    }

    public void repaint() {
        if (view != null) {
            view.repaint();
        }
    }

    /**
     * A new realizer with this one's box, colours, configuration, style and user data.
     */
    public RouterOptions copy() {
        GenericNodeRealizer copy = new GenericNodeRealizer();
        copyTo(copy);
        return copy;
    }

    protected void copyTo(RouterOptions copy) {
        super.copyTo(copy);
        GenericNodeRealizer realizer = (GenericNodeRealizer) copy;
        realizer.configuration = configuration;
        realizer.style = style;
        realizer.userData.putAll(userData);
    }
}
