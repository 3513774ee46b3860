package datasource;

/** Settings of the HTTP connections media is loaded over. */
public class HttpSourceFactory {
    /**
     * Null until assigned; nothing here supplies a default.
     */
    public String userAgent;
}
