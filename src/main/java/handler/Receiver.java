package handler;

import java.util.ArrayList;
import java.util.List;

import model.Entry;

/** Keeps the entries it receives, in order. */
public class Receiver {
    public final List<Entry> entries = new ArrayList<>();

    /**
     * Each call appends, so duplicates are kept.
     */
    public void receive(Entry entry) {
        entries.add(entry);
    }
}
