package app.holder;

import android.view.View;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;

// A layout whose root is, or holds, a list.
public final class RecyclerHolder {
    public final View root;
    public final CustomRecyclerView recycler;

    /**
     * Both are stored as given; the list is not looked up from the root here.
     */
    public RecyclerHolder(View root, CustomRecyclerView recycler, int kind) {
        this.root = root;
        this.recycler = recycler;
    }
}
