package com.tornerix.android.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tornerix.android.tv.App;

/** The app's database; the instance is opened on first use after it was dropped. */
public class AppDatabase extends SQLiteOpenHelper {
    public static AppDatabase instance;

    public AppDatabase(Context context) {
        super(context, "tv.db", null, 1);
    }

    public static SQLiteDatabase get() {
        if (instance == null) instance = new AppDatabase(App.appContext);
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Config (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, time INTEGER, url TEXT, name TEXT)");
        db.execSQL("CREATE TABLE History (key TEXT PRIMARY KEY, name TEXT, position INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE Download (url TEXT PRIMARY KEY, vodName TEXT, vodPic TEXT, header TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
