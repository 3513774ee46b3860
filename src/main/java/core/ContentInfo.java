package core;

import android.content.ClipDescription;
import android.net.Uri;

/** Content handed over from a keyboard: its address, description and link. */
public interface ContentInfo {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getInputContentInfo();

    Uri getLinkUri();

    /**
     * Asks for access to the content before it is read.
     */
    void requestPermission();
}
