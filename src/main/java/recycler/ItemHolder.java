package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item view of a list and the list that shows it (null until it is added to one).
 */
public class ItemHolder {
    public final View itemView;
    public RecyclerView ownerRecyclerView;

    public ItemHolder(View itemView) {
        // ownerRecyclerView stays null until the holder is added to a list.
        this.itemView = itemView;
    }
}
