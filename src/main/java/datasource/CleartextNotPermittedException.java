package datasource;

import java.io.IOException;

/**
 * A plain HTTP request refused because cleartext traffic is not permitted.
 */
public class CleartextNotPermittedException extends IOException {
}
