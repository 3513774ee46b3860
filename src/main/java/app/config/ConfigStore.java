/*
 * Static references to the vod, live and wall configs, copied from Configs when this class
 * initializes; later changes to those Configs fields are not seen here.
 */
package app.config;

import config.Configs;
import config.LiveConfig;
import config.VodConfig;

// The loaded site and live configs.
public final class ConfigStore {
    public static final VodConfig site = Configs.vod;
    public static final LiveConfig live = Configs.live;
    public static final config.WallConfig wall = Configs.wall;
}
