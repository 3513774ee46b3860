package config;

import com.tornerix.android.tv.bean.Live;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The live sources of the config. */
public class LiveConfig {
    public final List<Live> lives = new CopyOnWriteArrayList<>();

    public List<Live> getLives() {
        return lives;
    }
}
