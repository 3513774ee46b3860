/*
 * Holds a media item's DRM configuration as public mutable fields; the license header map and the
 * forced track type list start empty rather than null.
 */
package mediaitem;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The DRM settings of a media item. */
public class DrmSettings {
    public UUID scheme;
    public Uri licenseUri;
    public Map<String, String> licenseRequestHeaders = new HashMap<>();
    public boolean multiSession;
    public boolean playClearContentWithoutKey;
    public boolean forceDefaultLicenseUri;
    public List<Integer> forcedSessionTrackTypes = new ArrayList<>();
    public byte[] keySetId;
}
