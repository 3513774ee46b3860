package com.bumptech.glide;

import app.item.LoadItem;
import app.owner.LoadOwner;

public final class oOoOoOo0oOo0o0oO_2 {
    private oOoOoOo0oOo0o0oO_2() {
    }

    /** Whether the owner handles item: its anchor lies within the length places of last's span from index. */
    public static boolean oOoO0Oo0oO0o0O0O(LoadOwner owner, LoadItem item, LoadItem last, int index, int length) {
        int at = item.anchor.index;
        return at >= index && at < index + length;
    }
}
