/*
 * Matches a stream whose first bytes equal a fixed signature, keeps the sink given to init, and
 * returns itself as its implementation.
 */
package extractor;

import java.io.IOException;
import java.util.Arrays;

/** Recognises a container by the signature bytes it starts with. */
public class SignatureExtractor implements StreamExtractor {
    public final byte[] signature;
    public ExtractorSink output;

    public SignatureExtractor(byte[] signature) {
        this.signature = signature;
    }

    @Override
    public boolean sniff(StreamInput input) throws IOException {
        // Peeks exactly the signature's length, so the bytes stay to be read again; a shorter
        // stream makes peekFully throw EOFException instead of returning false.
        byte[] head = new byte[signature.length];
        input.peekFully(head, head.length);
        return Arrays.equals(head, signature);
    }

    @Override
    public void init(ExtractorSink output) {
        this.output = output;
    }

    @Override
    public StreamExtractor implementation() {
        return this;
    }
}
