/*
 * Counts load items handed in one at a time, records the first item of a pass, and stores whether
 * the latest item was handled along with an elapsed time derived from it. Before any item other
 * than lastItem arrives, owner and lastItem must be set.
 */
package app.loader;

import com.bumptech.glide.oOoOoOo0O0O0oO0o_2;
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2;

import app.item.LoadItem;
import app.owner.LoadOwner;

public final class ResourceLoadTracker extends oOoOoOo0O0O0oO0o_2 {
    public final LoadSource source;
    public int callCount;
    public float elapsedTime;
    public LoadItem pendingItem;
    public LoadItem firstItem;
    public LoadItem lastItem;
    public boolean wasHandled;
    public LoadOwner owner;
    public ResourceLoadTracker(final LoadSource source) {
        this.source = source;
        this.callCount = 0;
        this.pendingItem = null;
        this.firstItem = null;
        this.lastItem = null;
        this.wasHandled = false;
    }
    
    @Override
    public final void oOoOoOo0O0O0oO0o() {
        // Clears per-pass state only; lastItem, elapsedTime and owner carry over to the next pass.
        this.callCount = 0;
        this.firstItem = null;
        this.pendingItem = null;
        this.wasHandled = false;
    }
    
    // Returns 0 once the item has been handled, 1 otherwise.
    @Override
    public final int oOoOoOoOoOoOoO0o(final LoadItem item) {
        // While the source is suspended, the call is not counted and returns 1.
        if (!this.source.suspended) {
            ++this.callCount;
            // Passing lastItem itself clears the pending item and the handled flag, then returns
            // 1.
            if (item == this.lastItem) {
                this.pendingItem = null;
                this.wasHandled = false;
            }
            else {
                // Only the first item of a pass is checked against the owner's expected type; a
                // mismatch returns 1 before any update.
                if (this.firstItem == null) {
                    this.firstItem = item;
                    if (item.getType() != this.owner.expectedType) {
                        return 1;
                    }
                }
                // Read before owner.update(); a negative stored value makes this call return 1
                // without the handling check.
                final float previousElapsed = this.elapsedTime;
                this.owner.update();
                if (previousElapsed < 0.0f) {
                    this.pendingItem = null;
                    return 1;
                }
                final LoadItem lastItem = this.lastItem;
                this.wasHandled = oOoOoOo0oOo0o0oO_2.oOoO0Oo0oO0o0O0O(this.owner, item, lastItem, lastItem.anchor.index, lastItem.span.length);
                if (this.wasHandled) {
                    // Example: item time 10, timing offset 2 and lastItem delay 3 give 5.
                    this.elapsedTime = item.getTime() - this.owner.timing.offset - this.lastItem.delay;
                    return 0;
                }
                this.pendingItem = item;
                return 1;
            }
        }
        return 1;
    }
}
