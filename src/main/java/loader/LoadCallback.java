/*
 * Contract for load outcomes: completion, cancellation, or an error whose returned action says
 * whether to retry.
 */
package loader;

import java.io.IOException;

/** Told how a load ends. */
public interface LoadCallback {
    void onLoadCompleted(Loadable loadable, long elapsedMs, long loadDurationMs);

    void onLoadCanceled(Loadable loadable, long elapsedMs, long loadDurationMs, boolean released);

    ErrorAction onError(Loadable loadable, long elapsedMs, long loadDurationMs, IOException error, int errorCount);
}
