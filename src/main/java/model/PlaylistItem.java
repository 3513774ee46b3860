package model;

import com.google.gson.JsonObject;

import video.VideoItem;

/** A video of a playlist, read from its playlistVideoRenderer. */
public class PlaylistItem extends VideoItem {
    /**
     * The renderer must have a videoId and a non-empty title.runs array; otherwise Gson throws.
     */
    public PlaylistItem(JsonObject renderer) {
        videoId = renderer.get("videoId").getAsString();
        title = renderer.getAsJsonObject("title").getAsJsonArray("runs").get(0).getAsJsonObject().get("text").getAsString();
    }
}
