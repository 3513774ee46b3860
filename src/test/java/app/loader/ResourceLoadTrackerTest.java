/*
 * Drives ResourceLoadTracker's oOoOoOoOoOoOoO0o with items placed against a fixed lastItem and
 * checks its 0 or 1 result, pendingItem, elapsedTime and callCount, then checks that
 * oOoOoOo0O0O0oO0o clears only the counter.
 */
package app.loader;

import static org.junit.Assert.*;

import app.item.LoadItem;
import app.owner.LoadOwner;
import org.junit.Test;

public class ResourceLoadTrackerTest {
    /**
     * Builds an item with only its anchor index and time set.
     */
    static LoadItem item(int anchor, long time) {
        LoadItem item = new LoadItem();
        item.anchor.index = anchor;
        item.time = time;
        return item;
    }

    @Test
    public void tracksItemsAgainstLastItem() {
        LoadSource source = new LoadSource();
        ResourceLoadTracker t = new ResourceLoadTracker(source);
        t.owner = new LoadOwner();
        t.owner.timing.offset = 100;
        LoadItem last = t.lastItem = item(10, 0);
        last.span = new Object[5];
        last.delay = 50;
        LoadItem outside = item(15, 200);
        assertEquals(1, t.oOoOoOoOoOoOoO0o(outside));
        assertSame(outside, t.pendingItem);
        assertEquals(1, t.oOoOoOoOoOoOoO0o(last));
        assertNull(t.pendingItem);
        assertEquals(0, t.oOoOoOoOoOoOoO0o(item(14, 500)));
        assertEquals(350f, t.elapsedTime, 0f);
        source.suspended = true;
        assertEquals(1, t.oOoOoOoOoOoOoO0o(item(12, 0)));
        assertEquals(3, t.callCount);
        // The reset leaves lastItem and the elapsed time of 350 as they were.
        t.oOoOoOo0O0O0oO0o();
        assertEquals(0, t.callCount);
        assertSame(last, t.lastItem);
        assertEquals(350f, t.elapsedTime, 0f);
    }
}
