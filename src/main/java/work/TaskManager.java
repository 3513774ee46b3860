package work;

import com.tornerix.android.tv.App;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps pending tasks and completes them with a value. */
public class TaskManager {
    public final Set<DelayedTask> pending = new LinkedHashSet<>();

    public void apply(Object value) {
        // LinkedHashSet keeps insertion order, so tasks are posted in the order they were created.
        for (DelayedTask task : pending) {
            task.value = value;
            App.post(task.runnable);
        }
    }
}
