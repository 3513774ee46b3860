package app.config;

import java.util.ArrayList;
import java.util.List;

import com.tornerix.android.tv.bean.Live;

// The lives of the config and the home live.
public final class LiveConfig extends config.ConfigStore {
    public List<Live> lives = new ArrayList<>();
    public Live home;

    public List<Live> getLives() {
        return lives;
    }

    public Live getHome() {
        return home;
    }

    public void init() {
        clear();
    }
}
