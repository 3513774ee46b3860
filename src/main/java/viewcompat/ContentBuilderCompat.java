/*
 * Builder contract: set flags, extras and link URI, then build a ContentPayload.
 */
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/** Builds a ContentPayload. */
public interface ContentBuilderCompat {
    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    ContentPayload build();
}
