/*
 * The live screen holding a PipHelper. start launches it from any Context, and onCreate shows a
 * bare FrameLayout whose layout changes go to a LayoutChangeDispatcher.
 */
package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.dispatch.LayoutChangeDispatcher;
import app.pip.PipHelper;

/** The live screen. */
public class LiveActivity extends Activity {
    public final PipHelper helper = new PipHelper();

    public static void start(Context context) {
        // NEW_TASK lets a non-activity context, such as the application context, start it.
        context.startActivity(new Intent(context, LiveActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View video = new FrameLayout(this);
        setContentView(video);
        video.addOnLayoutChangeListener(new LayoutChangeDispatcher(3, this));
    }
}
