package offline;

import java.util.List;

public interface FilterableManifest {
    /** A copy holding only the streams the keys name. */
    Object copy(List streamKeys);
}
