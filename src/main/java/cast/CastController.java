package cast;

import dlna.DlnaListener;

/** Stand-in for the renderer device: play records what it was told to play. */
public class CastController {
    public String url;
    public String title;

    public void play(String url, String title, DlnaListener listener) {
        this.url = url;
        this.title = title;
    }
}
