package app.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Options shown together, with attributes for the host (such as its title); enabling the group
 * enables its items, also the ones added later.
 */
public class OptionGroup {
    private final Map attributes = new HashMap();
    private final ArrayList items = new ArrayList();
    private boolean enabled = true;

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void addItem(OptionItem item) {
        items.add(item);
        item.setEnabled(enabled);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (int i = 0; i < items.size(); i++) {
            ((OptionItem) items.get(i)).setEnabled(enabled);
        }
    }
}
