package app.cast;

// Told how a renderer action went.
public interface ActionResultListener {
    /**
     * SetUriCallback calls one of these per outcome when it has a listener.
     */
    void onSuccess();

    void onFailure(String message);
}
