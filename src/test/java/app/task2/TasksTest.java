/*
 * Checks that RunnableAdapter runs its runnable once, reports done and yields a null result, and
 * that RunnableTask runs its runnable and reports done.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TasksTest {

    @Test
    public void adapterRunsTaskAndReportsDoneWithNullResult() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        RunnableAdapter adapter = new RunnableAdapter(runs::incrementAndGet);
        adapter.run();
        // The second run does not run the runnable again, so the count stays at 1.
        adapter.run();
        assertEquals(1, runs.get());
        assertTrue(adapter.isDone());
        assertNull(adapter.get());
    }

    @Test
    public void runnableTaskRunsWrappedRunnable() {
        AtomicInteger runs = new AtomicInteger();
        RunnableTask task = new RunnableTask(runs::incrementAndGet);
        task.run();
        assertEquals(1, runs.get());
        assertTrue(task.isDone());
    }
}
