package datasource;

import java.io.IOException;

/**
 * An HTTP response whose status code is not a success.
 */
public class InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        // The message carries the code, so 404 reads "Response code: 404".
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
