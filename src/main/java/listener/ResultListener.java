package listener;

import android.util.SparseArray;

import loader.Request;

/**
 * Collects the requests dispatched to it by the index of the item each is for.
 */
public class ResultListener {
    public final SparseArray<Request> results = new SparseArray<>();

    public void onResult(int index, Request request) {
        // A second request for the same index replaces the first.
        results.put(index, request);
    }
}
