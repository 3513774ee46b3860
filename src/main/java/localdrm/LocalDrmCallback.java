package localdrm;

import drm.DrmCallback;

/** Answers key requests with the key response it holds (ClearKey JSON). */
public class LocalDrmCallback implements DrmCallback {
    public final byte[] keyResponse;

    public LocalDrmCallback(byte[] keyResponse) {
        // The response is kept as given, not copied.
        this.keyResponse = keyResponse;
    }
}
