package imaging;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Keeps the last read failure so it can be thrown after decoding. */
public final class ExceptionPassthroughInputStream extends FilterInputStream {
    public IOException exception;

    public ExceptionPassthroughInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            return super.read(b, off, len);
        } catch (IOException e) {
            // Stored before rethrowing, so the error is still here even when a decoder swallows
            // it; a later failure replaces it.
            exception = e;
            throw e;
        }
    }
}
