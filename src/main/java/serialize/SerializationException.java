/*
 * Unchecked exception that wraps the cause of a failed serialization.
 */
package serialize;

public class SerializationException extends RuntimeException {
    public SerializationException(Throwable cause) {
        super(cause);
    }
}
