package app.tv.ui;

/** A dialog the helpers show and dismiss. */
public interface AlertDialog extends UpdateDialog {
    /**
     * Together with dismiss() from UpdateDialog.
     */
    void show();
}
