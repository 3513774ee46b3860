package loader;

import java.io.IOException;

/**
 * Something a loader loads on its thread and may cancel; loadables a loader only tracks keep the
 * empty defaults.
 */
public interface Loadable {
    /**
     * Empty by default, so loadables that are only tracked need not implement it.
     */
    default void cancelLoad() {
    }

    default void load() throws IOException {
    }
}
