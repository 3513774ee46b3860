package callback;

import java.util.List;

/** Gets a loaded list. */
public interface ListCallback {
    void onResult(List list);
}
