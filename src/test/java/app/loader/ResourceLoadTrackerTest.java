package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.item.LoadItem;
import app.owner.LoadOwner;
import org.junit.Test;

public class ResourceLoadTrackerTest {
    private static LoadItem item(int anchor, long time) {
        LoadItem item = new LoadItem();
        item.anchor.index = anchor;
        item.time = time;
        return item;
    }

    @Test
    public void tracksItemsAgainstLastItem() {
        LoadSource source = new LoadSource();
        ResourceLoadTracker tracker = new ResourceLoadTracker(source);
        tracker.owner = new LoadOwner();
        tracker.owner.timing.offset = 100;
        tracker.lastItem = item(10, 0);
        tracker.lastItem.span = new Object[5];
        tracker.lastItem.delay = 50;

        LoadItem outside = item(15, 200);
        assertEquals(1, tracker.oOoOoOoOoOoOoO0o(outside));
        assertSame(outside, tracker.pendingItem);
        assertSame(outside, tracker.firstItem);
        assertEquals(1, tracker.oOoOoOoOoOoOoO0o(tracker.lastItem));
        assertNull(tracker.pendingItem);

        assertEquals(0, tracker.oOoOoOoOoOoOoO0o(item(14, 500)));
        assertEquals(350f, tracker.elapsedTime, 0f);
        assertEquals(3, tracker.callCount);
        assertEquals(2, tracker.owner.updates);

        source.suspended = true;
        assertEquals(1, tracker.oOoOoOoOoOoOoO0o(item(12, 0)));
        assertEquals(3, tracker.callCount);

        LoadItem last = tracker.lastItem;
        tracker.oOoOoOo0O0O0oO0o();
        assertEquals(0, tracker.callCount);
        assertNull(tracker.firstItem);
        assertSame(last, tracker.lastItem);
        assertEquals(350f, tracker.elapsedTime, 0f);
    }

    @Test
    public void firstItemOfOtherTypeIsNotHandled() {
        ResourceLoadTracker tracker = new ResourceLoadTracker(new LoadSource());
        tracker.owner = new LoadOwner();
        tracker.owner.expectedType = 2;
        tracker.lastItem = item(0, 0);
        assertEquals(1, tracker.oOoOoOoOoOoOoO0o(item(0, 0)));
        assertEquals(0, tracker.owner.updates);
    }
}
