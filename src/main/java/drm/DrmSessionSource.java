package drm;

/** Gives the DRM sessions of the items played; UNSUPPORTED gives none. */
public class DrmSessionSource {
    /**
     * One shared instance stands for no DRM support; it holds no state.
     */
    public static final DrmSessionSource UNSUPPORTED = new DrmSessionSource();
}
