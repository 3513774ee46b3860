/*
 * Calls runTask while the task is NEW and records the outcome in holder.state, which leaves NEW
 * once for DONE, FAILED or CANCELLED. finish makes that move under the task's lock and wakes get
 * callers, which then return the value or throw.
 */
package app.task2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs runTask() once, keeps its result and state, and answers the Future side for subclasses
 * that also implement RunnableFuture.
 */
public abstract class BaseTask implements Runnable {
    public static final int NEW = 0;
    public static final int DONE = 1;
    public static final int FAILED = 2;
    public static final int CANCELLED = 3;

    public final TaskHolder holder = new TaskHolder();
    public Object value;
    public Throwable error;

    public abstract Object result();

    public abstract boolean runTask();

    public void setException(Throwable th) {
        error = th;
        finish(FAILED);
    }

    @Override
    public void run() {
        if (holder.state != NEW) return;
        try {
            // A false return finishes nothing: the task stays NEW, get keeps waiting, and a later
            // run calls runTask again.
            if (runTask()) {
                value = result();
                finish(DONE);
            }
        } catch (Throwable th) {
            // Throwables from runTask or result() both land here and mark the task FAILED.
            setException(th);
        }
    }

    /**
     * Only the first finish changes the state; later calls keep it but still wake waiters.
     */
    private synchronized void finish(int state) {
        if (holder.state == NEW) holder.state = state;
        notifyAll();
    }

    /**
     * mayInterrupt is ignored; a runTask already running goes on, but its finish cannot overwrite
     * CANCELLED.
     */
    public boolean cancel(boolean mayInterrupt) {
        synchronized (this) {
            if (holder.state != NEW) return false;
            finish(CANCELLED);
            return true;
        }
    }

    public boolean isCancelled() {
        return holder.state == CANCELLED;
    }

    public boolean isDone() {
        return holder.state != NEW;
    }

    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (holder.state == NEW) wait();
        return report();
    }

    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // With a 2 s timeout, left starts near 2e9 ns; an early notifyAll wakeup recomputes it
        // from the same deadline.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (holder.state == NEW) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        if (holder.state == CANCELLED) throw new CancellationException();
        // The stored Throwable becomes the ExecutionException's cause.
        if (holder.state == FAILED) throw new ExecutionException(error);
        return value;
    }
}
