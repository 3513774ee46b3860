package com.tornerix.android.tv.bean;

import com.tornerix.android.tv.db.AppDatabase;

// A cast device seen on the network.
public class Device {
    public String name;

    public static void delete() {
        // A null where clause deletes every Device row.
        AppDatabase.get().delete("Device", null, null);
    }
}
