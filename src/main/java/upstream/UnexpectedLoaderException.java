package upstream;

import java.io.IOException;

/**
 * A load that failed with something other than an IOException.
 */
public class UnexpectedLoaderException extends IOException {
    /**
     * Wraps non-IO failures, so loaders report a single exception type.
     */
    public UnexpectedLoaderException(Throwable cause) {
        super(cause);
    }
}
