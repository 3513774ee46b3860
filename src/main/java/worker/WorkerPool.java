package worker;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A fixed pool of the given number of threads; extra work waits in an unbounded queue.
 */
public final class WorkerPool extends ThreadPoolExecutor {

    public WorkerPool(int threads) {
        // Core and maximum sizes are equal and the queue is unbounded, so no extra threads ever
        // start.
        super(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
