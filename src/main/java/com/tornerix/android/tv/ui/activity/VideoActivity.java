package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

/** The player screen. */
public class VideoActivity extends Activity {
    public static void start(Activity activity, String key, String id, String name, String pic, String mark, boolean collect, boolean local) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        intent.putExtra("mark", mark);
        intent.putExtra("collect", collect);
        intent.putExtra("local", local);
        activity.startActivity(intent);
    }
}
