/*
 * Stores watch positions in the History table, keyed by key. processList upserts a batch, and
 * getAll reads every row newest first.
 */
package com.tornerix.android.tv.bean;

import android.database.Cursor;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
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
            // INSERT OR REPLACE on the primary key overwrites an existing row. If the list holds a
            // duplicate key, the later item's values win. Each item runs as its own statement
            // rather than in one shared transaction.
            AppDatabase.get().execSQL("INSERT OR REPLACE INTO History (key, name, position, time) VALUES (?, ?, ?, ?)", new Object[]{item.key, item.name, item.position, item.time});
        }
    }

    // The stored histories, newest first.
    public static List<History> getAll() {
        List<History> items = new ArrayList<>();
        try (Cursor c = AppDatabase.get().rawQuery("SELECT key, name, position, time FROM History ORDER BY time DESC", null)) {
            while (c.moveToNext()) {
                History history = new History();
                history.key = c.getString(0);
                history.name = c.getString(1);
                history.position = c.getLong(2);
                history.time = c.getLong(3);
                items.add(history);
            }
        }
        return items;
    }
}
