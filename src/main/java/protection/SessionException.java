package protection;

import java.io.IOException;

/** The failure of a protected session, with its error code. */
public class SessionException extends IOException {
    public final int errorCode;

    public SessionException(int errorCode, Throwable cause) {
        // The IOException(Throwable) constructor also takes its message from the cause's toString.
        super(cause);
        this.errorCode = errorCode;
    }
}
