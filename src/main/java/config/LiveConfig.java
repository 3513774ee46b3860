/*
 * Adds a list of live sources and a home entry to the live config store; init clears only the
 * stored config.
 */
package config;

import com.tornerix.android.tv.bean.Live;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The live sources of the config. */
public class LiveConfig extends ConfigStore {
    /**
     * Copy-on-write, so readers can iterate while another thread adds sources.
     */
    public final List<Live> lives = new CopyOnWriteArrayList<>();
    public Live home;

    public Live getHome() {
        return home;
    }

    public List<Live> getLives() {
        return lives;
    }

    public void init() {
        clear();
    }
}
