package callback;

import work.TaskListener;

/** A callback of the given kind that keeps the value it completed with. */
public class IndexedCallback implements TaskListener {
    public final int kind;
    /**
     * Volatile, so a value set in onComplete is seen by readers on other threads.
     */
    public volatile Object result;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete(Object value) {
        result = value;
    }
}
