package recycler;

import android.view.View;

/**
 * Base of the app's row holders.
 */
public class BaseViewHolder extends RecyclerHolder {
    public BaseViewHolder(View itemView) {
        // The row view goes straight to RecyclerHolder.
        super(itemView);
    }
}
