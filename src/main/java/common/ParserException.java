package common;

import java.io.IOException;

/**
 * Data that could not be parsed.
 */
public class ParserException extends IOException {
    /**
     * Keeps the cause, so the underlying parse error stays traceable.
     */
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
