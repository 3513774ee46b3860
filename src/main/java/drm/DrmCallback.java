package drm;

/** Answers the key requests of a DRM session. */
public interface DrmCallback {
}
