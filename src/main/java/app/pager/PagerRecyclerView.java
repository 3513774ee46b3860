package app.pager;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

// The list inside a pager.
public final class PagerRecyclerView extends RecyclerView {
    /**
     * Only the code constructor exists. Inflating from XML needs a (Context, AttributeSet)
     * constructor.
     */
    public PagerRecyclerView(Context context) {
        super(context);
    }
}
