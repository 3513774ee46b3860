package mediaitem;

import android.os.Bundle;

/** An item that can be written into a Bundle. */
public interface Bundleable {
    /**
     * Implementations write their state into the Bundle they return.
     */
    Bundle toBundle();
}
