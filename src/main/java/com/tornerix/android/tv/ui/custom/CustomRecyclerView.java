/*
 * A RecyclerView that remembers a chosen position and moves focus to the matching child.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    public int selectedPosition;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Selects and focuses the item at the position.
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // getChildAt indexes the attached children, so the position is taken as a child index;
        // when no child sits there, focus stays where it is and only selectedPosition changes.
        View child = getChildAt(position);
        if (child != null) child.requestFocus();
    }
}
