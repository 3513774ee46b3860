package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content received by a view: its clip, source and flags. */
public interface ContentCompat {
    int getSource();

    ClipData getClip();

    int getFlags();

    /**
     * The platform object this wraps, for calls that need that type.
     */
    ContentInfo getWrapped();
}
