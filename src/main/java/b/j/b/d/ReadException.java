package b.j.b.d;

/**
 * Thrown when a GraphML document cannot be read.
 */
public class ReadException extends Exception {
    public ReadException(String message) {
        super(message);
    }

    public ReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
