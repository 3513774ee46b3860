/*
 * Inflates the download screen layout without a parent and looks up its list and delete views by
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tornerix.android.xm.R;

/** The download screen's views. */
public final class DownloadBinding {
    public final View root;
    public final RecyclerView list;
    public final ImageView delete;

    public DownloadBinding(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params until
        // the view is attached somewhere.
        root = inflater.inflate(R.layout.activity_download, null);
        list = root.findViewById(R.id.list);
        delete = root.findViewById(R.id.delete);
    }
}
