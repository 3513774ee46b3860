/*
 * Queues runnables on one shared thread, so submitted work runs in order, one task at a time.
 */
package dlutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The downloader's background thread. */
public final class WorkerThread {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void submit(Runnable runnable) {
        executor.submit(runnable);
    }
}
