/*
 * Reads an object from a URI's input stream; may throw IOException.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface Parser {
    Object parse(Uri uri, InputStream in) throws IOException;
}
