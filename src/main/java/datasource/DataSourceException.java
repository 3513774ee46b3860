package datasource;

import java.io.IOException;

/**
 * A failure of a data source; reason says which.
 */
public class DataSourceException extends IOException {
    /** The read position lies outside the resource. */
    public static final int POSITION_OUT_OF_RANGE = 2008;
    public final int reason;

    public DataSourceException(int reason) {
        // Carries no message; the reason code alone tells the failures apart.
        this.reason = reason;
    }
}
