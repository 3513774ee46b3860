package config;

/** The app's config holders. */
public final class Configs {
    public static final LiveConfig live = new LiveConfig();
    public static final VodConfig vod = new VodConfig();
    public static final WallConfig wall = new WallConfig();
    public static final ConfigLoader loader = new ConfigLoader();
    public static final ConfigStore store = new ConfigStore();
}
