package b.j.b.d;

/**
 * The GraphML namespace and the attributes that tell a key's data type and a node's folder type.
 */
public final class NamespaceInfo {
    public static final String NAMESPACE = "http://graphml.graphdrawing.org/xmlns";
    public static final String TYPE_ATTRIBUTE = "yfiles.type";
    public static final String FOLDER_TYPE_ATTRIBUTE = "yfiles.foldertype";

    private NamespaceInfo() {
    }
}
