package config;

import com.tornerix.android.tv.bean.Config;

import setting.SettingCallback;

/** The live config in use. */
public class ConfigStore {
    public Config config;

    public void clear() {
        config = null;
    }

    // The latest stored live config; cache is unused as configs always come from the database.
    public void load(SettingCallback callback, boolean cache) {
        // Always reads id 1, and the callback hears success even when nothing is found.
        config = Config.find(1);
        callback.success();
    }
}
