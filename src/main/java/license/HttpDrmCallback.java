/*
 * Holds the default licence URL, whether to force it, the HTTP source factory, and a header map
 * that starts empty.
 */
package license;

import java.util.HashMap;

import datasource.HttpSourceFactory;
import drm.DrmCallback;

/** Posts key requests to the licence server with the request headers. */
public class HttpDrmCallback implements DrmCallback {
    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;
    public final HttpSourceFactory dataSourceFactory;
    /**
     * The map is created here and is final, so callers add headers to it instead of replacing it.
     */
    public final HashMap<String, String> keyRequestProperties = new HashMap<>();

    public HttpDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, HttpSourceFactory dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
        this.dataSourceFactory = dataSourceFactory;
    }
}
