package b.j.b.d;

import java.util.HashMap;

/**
 * The creation properties of the node or edge element being read: its ports, and whether it is
 * a folder or group node. The reader keeps it in the ReadTarget under G.class.
 */
public class G extends HashMap {
    public static final String NODE_PORTS = "y.io.graphml.input.CreationPropertyKeys.NODE_PORTS";
    public static final String SOURCE_PORT = "y.io.graphml.input.CreationPropertyKeys.SOURCE_PORT";
    public static final String TARGET_PORT = "y.io.graphml.input.CreationPropertyKeys.TARGET_PORT";
    public static final String IS_FOLDER_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_FOLDER_NODE";
    public static final String IS_GROUP_NODE = "y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE";
}
