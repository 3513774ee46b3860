// Stand-in for Material Components' TextInputLayout: the box around a text field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    // The frame that holds the text field.
    public final FrameLayout oOoOoOo0oO0oO0o0;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        oOoOoOo0oO0oO0o0 = new FrameLayout(context);
        addView(oOoOoOo0oO0oO0o0);
    }
}
