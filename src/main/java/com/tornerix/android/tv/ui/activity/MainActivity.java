package com.tornerix.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import io.like.Zcj;

/**
 * The launcher. It runs the licence check first; a posted task clears {@link #locked}.
 */
public class MainActivity extends Activity {
    public boolean locked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Zcj(this).check();
    }
}
