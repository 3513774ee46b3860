/*
 * Reads ahead from a source into a growing buffer so that peeked bytes can be given again from
 * peekPosition.
 */
package extractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import datasource.SourceReader;

/** The input an extractor reads a stream from; peeked bytes stay to be read again. */
public class StreamInput {
    public final SourceReader reader;
    public long position;
    public final long length;
    public int peekPosition;
    byte[] peeked = new byte[0];

    public StreamInput(SourceReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }

    public void peekFully(byte[] target, int count) throws IOException {
        int end = peekPosition + count;
        if (end > peeked.length) {
            int have = peeked.length;
            // Grows the buffer up to the peek end; for example, peekPosition 4 and count 8 with 6
            // bytes buffered reads bytes 6 to 11.
            peeked = Arrays.copyOf(peeked, end);
            while (have < end) {
                int read = reader.read(peeked, have, end - have);
                if (read < 0) {
                    // At end of input the buffer is cut back to the bytes actually read, so a
                    // retry reads only the missing part; peekPosition stays unchanged.
                    peeked = Arrays.copyOf(peeked, have);
                    throw new EOFException();
                }
                have += read;
            }
        }
        System.arraycopy(peeked, peekPosition, target, 0, count);
        // Each call moves peekPosition on, so consecutive peeks return consecutive bytes.
        peekPosition = end;
    }
}
