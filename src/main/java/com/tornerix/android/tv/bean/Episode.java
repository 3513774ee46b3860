package com.tornerix.android.tv.bean;

/** An episode to play: its name and the address it plays from. */
public class Episode {
    public String name;
    public String url;

    /**
     * The values are stored as given, null included.
     */
    public static Episode create(String name, String url) {
        Episode episode = new Episode();
        episode.name = name;
        episode.url = url;
        return episode;
    }
}
