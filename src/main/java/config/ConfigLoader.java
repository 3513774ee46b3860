/*
 * Holds loaded configs in a copy-on-write list. load appends every stored config of type 0 and
 * hands the list to the callback, and reset empties it.
 */
package config;

import com.tornerix.android.tv.bean.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import work.TaskListener;

/** The loaded source configs. */
public class ConfigLoader {
    public final List<Config> items = new CopyOnWriteArrayList<>();

    public void reset() {
        items.clear();
    }

    public List<Config> getItems() {
        return items;
    }

    public void load(TaskListener callback) {
        // Appends without clearing, so calling load twice without reset lists each config twice.
        items.addAll(Config.getAll(0));
        callback.onComplete(items);
    }
}
