package com.bumptech.glide;

import app.item.LoadItem;

/** Tracks the items of a load run. */
public abstract class oOoOoOo0O0O0oO0o_2 {
    // starts a new run
    public abstract void oOoOoOo0O0O0oO0o();

    // tracks an item; 0 when it was handled
    public abstract int oOoOoOoOoOoOoO0o(LoadItem item);
}
