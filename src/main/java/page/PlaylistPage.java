package page;

import model.PlaylistData;

/** One page of a playlist: the data of the items it holds. */
public class PlaylistPage extends PlaylistData {
    public PlaylistPage(PlaylistData data) {
        // This shares the list from data rather than copying it, so changes show in both.
        items = data.items;
    }
}
