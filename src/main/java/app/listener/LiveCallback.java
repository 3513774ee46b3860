package app.listener;

// The screen that picks a live in the live dialog.
public interface LiveCallback {
}
