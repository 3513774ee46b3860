/*
 * Holds the configuration for the DRM sessions of one scheme: the callback, key request
 * parameters, the multi-session flag, clear-content track types, the retry policy and the
 * keepalive, with a session list that starts empty.
 */
package drm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import loaderror.RetryPolicy;

/** The DRM sessions of one scheme, whose keys come through the callback. */
public class DrmSessionPool extends DrmSessionSource {
    public final UUID scheme;
    public final DrmCallback callback;
    public final HashMap<String, String> keyRequestParameters;
    public final boolean multiSession;
    /**
     * Filled from the constructor's trackTypes argument; the array is kept, not copied, so changes
     * the caller makes show here.
     */
    public final int[] useDrmSessionsForClearContentTrackTypes;
    public final boolean playClearSamplesWithoutKeys;
    public final RetryPolicy loadErrorPolicy;
    public final long sessionKeepaliveMs;
    public final List<Object> sessions = new ArrayList<>();
    /**
     * Both start at their defaults, 0 and null; the constructor sets neither.
     */
    public int mode;
    public byte[] offlineLicenseKeySetId;

    public DrmSessionPool(UUID scheme, DrmCallback callback, HashMap<String, String> keyRequestParameters, boolean multiSession,
            int[] trackTypes, boolean playClearSamplesWithoutKeys, RetryPolicy loadErrorPolicy, long sessionKeepaliveMs) {
        this.scheme = scheme;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.multiSession = multiSession;
        this.useDrmSessionsForClearContentTrackTypes = trackTypes;
        this.playClearSamplesWithoutKeys = playClearSamplesWithoutKeys;
        this.loadErrorPolicy = loadErrorPolicy;
        this.sessionKeepaliveMs = sessionKeepaliveMs;
    }
}
