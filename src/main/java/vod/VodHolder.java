package vod;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.adapter.VodActionCallback;
import com.tornerix.android.xm.R;

import app.net.HttpClient;
import databinding.VodRectBinding;
import layouts.VodListBinding;
import okhttp3.Response;
import recycler.RecyclerHolder;

import java.io.IOException;

/**
 * Holder of one video in any of the three layouts; shows the name, remark and picture and hands
 * clicks to the callback.
 */
public final class VodHolder extends RecyclerHolder {
    public final Object binding;
    public final VodActionCallback listener;

    public VodHolder(Object binding, VodActionCallback listener) {
        // The root comes from whichever binding type is given; any other type is cast and read
        // from its oOoO0OoO0oOo0oOo field.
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
        // The image id comes from com.p2p.R, unlike the name and remark ids.
        ImageView image = itemView.findViewById(com.p2p.R.id.image);
        // Web pictures are fetched in the background and set on the main thread; local ones are read directly.
        if (vod.vodPic != null && vod.vodPic.startsWith("http")) App.execute(() -> {
            // The response is closed after decoding; a failed request leaves the picture
            // unchanged.
            try (Response response = HttpClient.newCall(vod.vodPic).execute()) {
                // decodeStream returns null for data it cannot decode, and that null is then set
                // as the picture.
                Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                App.post(() -> image.setImageBitmap(bitmap));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        else image.setImageURI(vod.vodPic == null ? null : Uri.parse(vod.vodPic));
        // Listeners are replaced on every bind, so a recycled holder reports its current video.
        itemView.setOnClickListener(v -> listener.onVodClick(vod));
        itemView.setOnLongClickListener(v -> listener.onVodLongClick(vod));
    }
}
