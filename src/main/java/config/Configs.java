package config;

/** The app's config holders. */
public final class Configs {
    /**
     * Made once, when the class loads, and shared by the whole app.
     */
    public static final LiveConfig live = new LiveConfig();
    public static final VodConfig vod = new VodConfig();
    public static final WallConfig wall = new WallConfig();
    // The source loader and the live store are the vod and live configs under the names reset uses.
    public static final ConfigLoader loader = vod;
    public static final ConfigStore store = live;
}
