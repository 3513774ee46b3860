/*
 * Checks that ToggleRunnable with mode 0 sets its host active and with mode 3 sets it inactive
 * again.
 */
package view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToggleRunnableTest {

    @Test
    public void modeZeroActivatesOthersDeactivate() {
        ToggleHost host = new ToggleHost();
        new ToggleRunnable(host, 0).run();
        assertTrue(host.active);
        new ToggleRunnable(host, 3).run();
        assertFalse(host.active);
    }
}
