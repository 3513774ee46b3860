package app.config;

// The loaded site and live configs.
public final class ConfigStore {
    public static final SiteConfig site = new SiteConfig();
    public static final LiveConfig live = new LiveConfig();
    public static final config.WallConfig wall = config.Configs.wall;
}
