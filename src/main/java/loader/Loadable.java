package loader;

import java.io.IOException;

/**
 * A piece of work a loader runs on its thread and may cancel.
 */
public interface Loadable {
    void cancelLoad();

    void load() throws IOException;
}
