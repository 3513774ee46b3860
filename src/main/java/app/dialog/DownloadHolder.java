package app.dialog;

import java.util.ArrayList;
import java.util.List;

import com.tornerix.android.tv.ui.adapter.DeviceAdapter;

import app.sync.DownloadRunnable;

// The device dialog: its list, and the devices last cleared from it.
public class DownloadHolder extends androidx.fragment.app.oOoOoO0oOoO0OoOo_2 implements DownloadRunnable {
    public final DeviceAdapter adapter = new DeviceAdapter();
    public List removed = new ArrayList();

    @Override
    public void onDevices(List devices) {
        // Keeps the caller's list object, replacing the previous one, so later changes to it show
        // here.
        removed = devices;
    }
}
