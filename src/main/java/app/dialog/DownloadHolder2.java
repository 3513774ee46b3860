package app.dialog;

// The device dialog of the receiver screen.
public class DownloadHolder2 extends DownloadHolder {
}
