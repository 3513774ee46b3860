package recycler;

import android.view.View;

/**
 * The holder an adapter creates and binds.
 */
public class RecyclerHolder extends ItemHolder {
    public RecyclerHolder(View itemView) {
        // The item view goes straight to ItemHolder.
        super(itemView);
    }
}
