package app.font;

import android.net.Uri;

// A fetched font: its file and the fetch code (0 found, 1 not found).
public final class FontResult {
    public final Uri uri;
    public final int code;

    /**
     * Stored as given; codes other than 0 or 1 are not rejected.
     */
    public FontResult(Uri uri, int code) {
        this.uri = uri;
        this.code = code;
    }
}
