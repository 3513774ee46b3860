package model;

import java.util.LinkedList;

/** The items of a playlist, in order. */
public class PlaylistData {
    /**
     * This is a raw list, so its elements are unchecked and must be cast when read. It stays null
     * until set.
     */
    public LinkedList items;
}
