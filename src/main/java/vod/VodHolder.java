package vod;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.adapter.VodActionCallback;
import com.tornerix.android.xm.R;

import databinding.VodRectBinding;
import layouts.VodListBinding;
import recycler.RecyclerHolder;

/**
 * Holder of one video in any of the three layouts; shows the name, remark and picture and hands
 * clicks to the callback.
 */
public final class VodHolder extends RecyclerHolder {
    public final Object binding;
    public final VodActionCallback listener;

    public VodHolder(Object binding, VodActionCallback listener) {
        super(binding instanceof VodRectBinding ? ((VodRectBinding) binding).root
                : binding instanceof VodListBinding ? ((VodListBinding) binding).root
                : (View) ((android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2) binding).oOoO0OoO0oOo0oOo);
        this.binding = binding;
        this.listener = listener;
    }

    public void bind(Vod vod) {
        ((TextView) itemView.findViewById(R.id.name)).setText(vod.vodName);
        TextView remark = itemView.findViewById(R.id.remark);
        // The oval layout has no remark.
        if (remark != null) remark.setText(vod.vodRemarks);
        ((ImageView) itemView.findViewById(com.p2p.R.id.image)).setImageURI(vod.vodPic == null ? null : Uri.parse(vod.vodPic));
        itemView.setOnClickListener(v -> listener.onVodClick(vod));
        itemView.setOnLongClickListener(v -> listener.onVodLongClick(vod));
    }
}
