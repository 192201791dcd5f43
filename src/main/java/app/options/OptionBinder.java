package app.options;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Ties the enabling of option groups to the value of an enum option of an OptionSet.
 */
public class OptionBinder {
    private final OptionSet options;

    public OptionBinder(OptionSet options) {
        this.options = options;
    }

    /**
     * The group's items are enabled only while the enum option holds the value.
     */
    public void bindGroup(String enumKey, final Object value, final OptionGroup group) {
        OptionItem item = options.getItem(enumKey);
        group.setEnabled(value.equals(item.getValue()));
        item.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                group.setEnabled(value.equals(event.getNewValue()));
            }
        });
    }
}
