package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.widget.FrameLayout;

/** The pager of the main layout. */
public class CustomViewPager extends FrameLayout {

    /**
     * Built only in code: no constructor here takes layout attributes.
     */
    public CustomViewPager(Context context) {
        super(context);
    }
}
