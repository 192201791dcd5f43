package b.j.b.output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The handlers of the GraphML writer and reader, in registration order under their keys.
 */
public class Registry {
    private final Map handlers = new HashMap();

    public void register(Object handler, Object key) {
        List list = (List) handlers.get(key);
        if (list == null) {
            list = new ArrayList();
            handlers.put(key, list);
        }
        list.add(handler);
    }

    /**
     * The handlers registered under the key, first registered first.
     */
    public List getHandlers(Object key) {
        List list = (List) handlers.get(key);
        return list != null ? list : new ArrayList();
    }
}
