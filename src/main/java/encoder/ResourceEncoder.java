/*
 * Encoder contract: write data to a file and report a strategy number.
 */
package encoder;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, Options options);

    int getEncodeStrategy(Options options);
}
