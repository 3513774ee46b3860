package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The bytes of an opened data source as a stream.
 */
public class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        // Passes every read through unchanged to the wrapped stream.
        super(in);
    }
}
