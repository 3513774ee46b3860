package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import app.listener.LiveCallback;
import app.listener.SiteCallback;
import io.like.Zcj;

/**
 * The launcher, the home screen whose site and live dialogs pick for it. It runs the licence check
 * first; a posted task clears {@link #locked}.
 */
public class MainActivity extends Activity implements SiteCallback, LiveCallback {
    public boolean locked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs again each time the activity is recreated.
        new Zcj(this).check();
    }
}
