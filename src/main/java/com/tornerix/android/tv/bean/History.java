package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.List;

/** A watched video and where it stopped. */
public class History {
    public String key;
    public String name;
    public long position;
    public long time;

    // Stores each item, replacing the one with the same key.
    public static void processList(List<History> items) {
        for (History item : items) {
            AppDatabase.get().execSQL("INSERT OR REPLACE INTO History (key, name, position, time) VALUES (?, ?, ?, ?)", new Object[]{item.key, item.name, item.position, item.time});
        }
    }
}
