package b.j.b.output;

/**
 * The object that is to be written, and whether a handler wrote it.
 */
public class WriteContext {
    private final WriteTarget target;
    private final Object object;
    private boolean handled;

    public WriteContext(WriteTarget target, Object object) {
        this.target = target;
        this.object = object;
    }

    public WriteTarget getTarget() {
        return target;
    }

    public Object getObject() {
        return object;
    }

    public XmlWriter getWriter() {
        return target.getWriter();
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
