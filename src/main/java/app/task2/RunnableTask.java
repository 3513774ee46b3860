/*
 * Wraps a Runnable as a BaseTask whose result is null and whose runTask reports true; setException
 * throws a NullPointerException instead of recording anything.
 */
package app.task2;

public final class RunnableTask extends BaseTask {
    public final Runnable task;

    public RunnableTask(Runnable task) {
        if (task == null) {
            throw null;
        }
        this.task = task;
    }

    @Override
    public final Object result() {
        return null;
    }

    @Override
    public final void setException(Throwable th) {
        throw null;
    }

    @Override
    public final boolean runTask() {
        task.run();
        return true;
    }
}
