package mediaitem;

/** A media item; its local configuration holds the DRM settings. */
public class MediaEntry {
    /**
     * localConfig is always present, but its drmSettings stays null until it is set.
     */
    public final LocalConfig localConfig = new LocalConfig();

    public static class LocalConfig {
        public DrmSettings drmSettings;
    }
}
