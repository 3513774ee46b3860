/*
 * Forwards reads to the wrapped stream, giving the byte count, or -1 at end of stream as
 * InputStream does.
 */
package datasource;

import java.io.IOException;
import java.io.InputStream;

/** Reads the bytes of a media source. */
public class SourceReader {
    public final InputStream in;

    public SourceReader(InputStream in) {
        this.in = in;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return in.read(buffer, offset, length);
    }
}
