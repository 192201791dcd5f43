package app.options;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named options of an action: each value is kept under its key in an OptionItem, which the
 * add methods return.
 */
public class OptionSet {
    private final String name;
    private final Map items = new LinkedHashMap();

    public OptionSet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * An enum option: its value is one of the names, the one at index to start with.
     */
    public OptionItem addEnum(String key, String[] names, int index) {
        return add(key, new OptionItem(names[index], names, null, null));
    }

    public OptionItem addBool(String key, boolean value) {
        return add(key, new OptionItem(Boolean.valueOf(value), null, null, null));
    }

    public OptionItem addInt(String key, int value, int min, int max) {
        return add(key, new OptionItem(Integer.valueOf(value), null, Integer.valueOf(min), Integer.valueOf(max)));
    }

    public OptionItem addDouble(String key, double value, double min, double max) {
        return add(key, new OptionItem(Double.valueOf(value), null, Double.valueOf(min), Double.valueOf(max)));
    }

    public OptionItem addDouble(String key, double value) {
        return add(key, new OptionItem(Double.valueOf(value), null, null, null));
    }

    private OptionItem add(String key, OptionItem item) {
        items.put(key, item);
        return item;
    }

    public OptionItem getItem(String key) {
        return (OptionItem) items.get(key);
    }

    /**
     * Sets the option's value as a host does; returns false if the item refuses it.
     */
    public boolean set(String key, Object value) {
        return getItem(key).setValue(value);
    }

    /**
     * The index of the enum option's chosen name.
     */
    public int getEnum(String key) {
        return getItem(key).indexOf(getItem(key).getValue());
    }

    public String getString(String key) {
        return String.valueOf(getItem(key).getValue());
    }

    public int getInt(String key) {
        return ((Number) getItem(key).getValue()).intValue();
    }

    public double getDouble(String key) {
        return ((Number) getItem(key).getValue()).doubleValue();
    }

    public boolean getBool(String key) {
        return ((Boolean) getItem(key).getValue()).booleanValue();
    }
}
