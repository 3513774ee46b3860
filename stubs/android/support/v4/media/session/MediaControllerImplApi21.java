// Stand-in for android.support.v4.media's MediaControllerImplApi21: the platform controller (outside code).
package android.support.v4.media.session;

import android.media.session.MediaController;

public class MediaControllerImplApi21 {
    public final MediaController mControllerFwk;

    public MediaControllerImplApi21(MediaController controller) {
        mControllerFwk = controller;
    }
}
