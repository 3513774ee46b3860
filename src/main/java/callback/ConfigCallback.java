package callback;

import com.tornerix.android.tv.bean.Config;

/** Takes the config picked in a config dialog. */
public interface ConfigCallback {
    void setConfig(Config config);
}
