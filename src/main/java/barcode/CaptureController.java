package barcode;

import android.app.Activity;

/** Runs a barcode capture for its activity; returnImagePath asks for the frame to be saved too. */
public class CaptureController {
    public final Activity activity;
    public final boolean returnImagePath;

    public CaptureController(Activity activity, boolean returnImagePath) {
        this.activity = activity;
        this.returnImagePath = returnImagePath;
    }

    public void finishCapture() {
        // Ends the capture by finishing the whole activity.
        activity.finish();
    }
}
