/*
 * Adapts a Runnable to BaseTask and RunnableFuture: runTask runs the wrapped task and reports
 * true, result is always null, and toString names the wrapped task.
 */
package app.task2;

import java.util.concurrent.RunnableFuture;

public final class RunnableAdapter extends BaseTask implements RunnableFuture {
    public final Runnable task;

    public RunnableAdapter(Runnable task) {
        if (task == null) {
            // A null task fails at construction, since throw null raises a NullPointerException.
            throw null;
        }
        this.task = task;
    }

    @Override
    public final Object result() {
        return null;
    }

    @Override
    public final boolean runTask() {
        task.run();
        return true;
    }

    @Override
    public final String toString() {
        return super.toString() + "[Wrapped task = " + task + "]";
    }
}
