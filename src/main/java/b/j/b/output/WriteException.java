package b.j.b.output;

/**
 * Thrown when a graph cannot be written.
 */
public class WriteException extends Exception {
    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
