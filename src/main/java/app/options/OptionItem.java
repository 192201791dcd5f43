package app.options;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;

/**
 * One value of an OptionSet: the value, the choices or the range it must keep to, and whether a
 * host lets it be edited. A change of the value is reported to the listeners as "value".
 */
public class OptionItem {
    private final Object[] choices;
    private final Number min;
    private final Number max;
    private Object value;
    private boolean enabled = true;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    OptionItem(Object value, Object[] choices, Number min, Number max) {
        this.value = value;
        this.choices = choices;
        this.min = min;
        this.max = max;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Sets the value; a value that is not one of the choices or lies outside the range is refused
     * and false returned.
     */
    public boolean setValue(Object value) {
        if (choices != null && !Arrays.asList(choices).contains(value)) {
            return false;
        }
        if (min != null) {
            double v = ((Number) value).doubleValue();
            if (v < min.doubleValue() || v > max.doubleValue()) {
                return false;
            }
        }
        Object old = this.value;
        this.value = value;
        listeners.firePropertyChange("value", old, value);
        return true;
    }

    int indexOf(Object choice) {
        return Arrays.asList(choices).indexOf(choice);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }
}
