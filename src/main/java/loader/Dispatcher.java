package loader;

import listener.ResultListener;

/**
 * Hands a request, with the index of the item it is for, to its listener.
 */
public class Dispatcher {
    public void dispatch(int index, Request request, ResultListener listener) {
        // Runs on the caller's thread, with no queueing.
        listener.onResult(index, request);
    }
}
