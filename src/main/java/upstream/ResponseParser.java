package upstream;

import android.net.Uri;

import datasource.DataSourceInputStream;

import java.io.IOException;

/**
 * Turns a loaded response into an object.
 */
public interface ResponseParser {
    /**
     * Reads from the loaded stream and may fail with an IOException.
     */
    Object getKey(Uri uri, DataSourceInputStream stream) throws IOException;
}
