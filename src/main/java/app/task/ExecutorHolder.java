/*
 * Holds one process-wide WorkerPool in a static field that callers may replace.
 */
package app.task;

import worker.WorkerPool;

public abstract class ExecutorHolder {

    public volatile static WorkerPool executor = new WorkerPool(4);
}
