/*
 * Reads and writes the default SharedPreferences of App.appContext, and resolves names under the
 * app's files folder. Every call goes through App.appContext, which App.onCreate must have set
 * first.
 */
package com.github.catvod.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tornerix.android.tv.App;

import java.io.File;

/**
 * The app's stored settings (the default shared preferences) and its files folder.
 */
public final class Utils {

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.appContext);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Picks the typed putter from the value's runtime class. Boolean, Integer, Float and Long keep
     * their types, null removes the key, and anything else is stored through toString, so a Double
     * 1.5 is saved as the string "1.5". Note that the key comes second.
     */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // apply writes to disk asynchronously, but reads made right after it already see the new
        // value.
        editor.apply();
    }

    /**
     * Only builds the path. Nothing is created on disk.
     */
    public static File getFile(String name) {
        return new File(App.appContext.getFilesDir(), name);
    }
}
