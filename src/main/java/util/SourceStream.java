package util;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream an image is read from. */
public class SourceStream extends FilterInputStream {
    /**
     * Every read passes through to the wrapped stream unchanged.
     */
    public SourceStream(InputStream in) {
        super(in);
    }
}
