package config;

/** The app's config holders. */
public final class Configs {
    public static final LiveConfig live = new LiveConfig();
    public static final VodConfig vod = new VodConfig();
}
