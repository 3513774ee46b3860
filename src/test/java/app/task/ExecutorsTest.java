/*
 * Checks that PausableExecutor holds submitted work while paused is set and runs it once paused is
 * cleared and resumed is signalled, and that the shared ExecutorHolder pool runs work.
 */
package app.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorsTest {

    @Test
    public void pausedTasksWaitUntilResumed() throws Exception {
        PausableExecutor executor = new PausableExecutor();
        executor.paused = true;
        CountDownLatch ran = new CountDownLatch(1);
        executor.execute(ran::countDown);
        // A 200 ms wait that times out shows that the task is being held.
        assertFalse(ran.await(200, TimeUnit.MILLISECONDS));
        // The flag and the signal change together under pauseLock, because signalAll on a lock's
        // condition needs that lock to be held.
        executor.pauseLock.lock();
        try {
            executor.paused = false;
            executor.resumed.signalAll();
        } finally {
            executor.pauseLock.unlock();
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        executor.shutdown();
    }

    @Test
    public void sharedPoolRunsWork() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        ExecutorHolder.executor.execute(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
