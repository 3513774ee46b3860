package cast;

import app.cast.ActionResultListener;
import app.cast.TransportController;
import app.tv.ui.AppHelper;
import dlna.DlnaListener;

/** Drives a renderer's transport: sets the item to play and, once the renderer has it, plays it. */
public class CastController implements ActionResultListener {
    private final TransportController transport;

    public CastController(TransportController transport) {
        this.transport = transport;
    }

    /**
     * listener is not used. Playback starts from onSuccess once the renderer has accepted the URI.
     */
    public void play(String url, String title, DlnaListener listener) {
        transport.setAVTransportURI(url, title, this);
    }

    @Override
    public void onSuccess() {
        // Every success reported to this controller starts playback.
        transport.play();
    }

    @Override
    public void onFailure(String message) {
        // The failure message is shown to the user as given.
        AppHelper.showToast(message);
    }
}
