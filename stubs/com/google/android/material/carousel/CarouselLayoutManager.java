// Stand-in for Material's CarouselLayoutManager: the carousel's layout, whose keylines are refreshed.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public boolean keylinesRefreshed;

    // Refreshes the keylines after the bounds changed.
    public void OoOoO0o0OoOo0oOo() {
        keylinesRefreshed = true;
    }
}
