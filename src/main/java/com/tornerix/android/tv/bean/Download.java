/*
 * Maps Download table rows, keyed by url, to objects. getAll reads every row, and the static
 * delete removes one row by its url.
 */
package com.tornerix.android.tv.bean;

import android.database.Cursor;

import com.tornerix.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/** A stored download; its headers are JSON. */
public class Download {
    public String url;
    public String vodName;
    public String vodPic;
    public String header;

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public String getHeader() {
        return header;
    }

    // The download to delete.
    public Download delete() {
        // Returns this object unchanged and touches no table. Rows are removed by the static
        // delete(Download).
        return this;
    }

    public static void delete(Download download) {
        // Matches on url, the table's primary key, so at most one row is removed.
        AppDatabase.get().execSQL("DELETE FROM Download WHERE url = ?", new Object[]{download.url});
    }

    public static List<Download> getAll() {
        List<Download> items = new ArrayList<>();
        // There is no ORDER BY, so SQLite decides the row order.
        try (Cursor c = AppDatabase.get().rawQuery("SELECT url, vodName, vodPic, header FROM Download", null)) {
            while (c.moveToNext()) {
                Download download = new Download();
                download.url = c.getString(0);
                download.vodName = c.getString(1);
                download.vodPic = c.getString(2);
                download.header = c.getString(3);
                items.add(download);
            }
        }
        return items;
    }
}
