/*
 * Maps Config table rows to objects. getAll reads one type's rows newest first by time, find and
 * wall take the first row or an empty config, and delete removes a row by its id.
 */
package com.tornerix.android.tv.bean;

import android.database.Cursor;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/** A stored config address; type 0 sources, 1 live, 2 wallpaper. */
public class Config {
    public int id;
    public int type;
    public String url;
    public String name;

    public static Config wall() {
        return find(2);
    }

    // The latest stored config of the type, or an empty one.
    public static Config find(int type) {
        List<Config> items = getAll(type);
        // The query orders rows by time descending, so index 0 is the latest.
        if (!items.isEmpty()) return items.get(0);
        // When nothing is stored, the result is a new Config with only type set: id stays 0 and
        // url and name stay null.
        Config config = new Config();
        config.type = type;
        return config;
    }

    public static List<Config> getAll(int type) {
        List<Config> items = new ArrayList<>();
        // The cursor closes with the try block. The time column sorts the rows but is not read
        // into the object.
        try (Cursor c = AppDatabase.get().rawQuery("SELECT id, url, name FROM Config WHERE type = ? ORDER BY time DESC", new String[]{String.valueOf(type)})) {
            while (c.moveToNext()) {
                Config config = new Config();
                config.id = c.getInt(0);
                config.type = type;
                config.url = c.getString(1);
                config.name = c.getString(2);
                items.add(config);
            }
        }
        return items;
    }

    public void delete() {
        AppDatabase.get().execSQL("DELETE FROM Config WHERE id = ?", new Object[]{id});
    }
}
