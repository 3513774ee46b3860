/*
 * Runs tasks on a fixed pool of twenty threads fed by an unbounded queue. While paused is set,
 * each worker waits on resumed, under pauseLock, before starting its next task.
 */
package app.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PausableExecutor extends ThreadPoolExecutor {

    public final ReentrantLock pauseLock = new ReentrantLock();
    public final Condition resumed = pauseLock.newCondition();
    public boolean paused;

    public PausableExecutor() {
        super(20, 20, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }

    // Holds each worker back before its next task while the executor is paused.
    @Override
    public final void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        pauseLock.lock();
        try {
            while (paused) resumed.await();
        } catch (InterruptedException e) {
            // Restores the interrupt status that await cleared; beforeExecute then returns
            // normally, so the task still runs.
            thread.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }
}
