package audio;

import media.Listener;

/** Hands the audio renderer's events to its listener. */
public class AudioEventDispatcher {
    public final Listener listener;

    public AudioEventDispatcher(Listener listener) {
        this.listener = listener;
    }
}
