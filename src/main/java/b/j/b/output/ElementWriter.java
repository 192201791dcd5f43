package b.j.b.output;

/**
 * A handler registered under BINDING_KEY: writes the context's object as an element when it
 * knows it, and then marks the context handled.
 */
public interface ElementWriter {
    void write(WriteContext context) throws WriteException;
}
