package dispatch;

import android.os.Handler;
import android.os.Looper;

/**
 * Carries a download manager's task messages (what: 4 progress, 6 done, 7 failed) to its looper.
 */
public class DownloadHandler extends Handler {
    public DownloadHandler(Looper looper) {
        // Messages are handled on the given looper's thread, not the sender's.
        super(looper);
    }
}
