package app.history;

// The screen that opens an entry of the history dialog.
public interface HistoryCallback {
}
