package app.tv.ui;

/**
 * The update dialog as the updater closes it.
 */
public interface UpdateDialog {
    void dismiss();
}
