package config;

import com.tornerix.android.tv.bean.Config;

/** The wallpaper config in use. */
public class WallConfig implements callback.ConfigCallback {
    public Config config;

    public void setConfig(Config config) {
        // Replaces the config in use; null is stored as given.
        this.config = config;
    }
}
