package app.task;

public abstract class ExecutorHolder {

    /**
     * The field is volatile, so a pool assigned on one thread is seen by all others.
     */
    public volatile static worker.WorkerPool executor = new worker.WorkerPool(4);
}
