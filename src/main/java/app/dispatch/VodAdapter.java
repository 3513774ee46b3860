/*
 * Serves two different lists from one adapter; viewType is fixed by whichever constructor ran and
 * decides how the four Object fields are cast. In settings mode (0) callback holds the main texts,
 * items an equally long subtitle array, extra the icons and owner the ControlView; each row hides
 * a null subtitle or icon and collapses when the player lacks the needed commands. In Vod mode (1)
 * items is a list of Vod that is empty at construction, extra is the Style, owner the image width
 * and height, and callback the VodActionCallback handed to every VodHolder. createViewHolder
 * builds rows and bindViewHolder fills them, each casting the same fields the same way.
 */
package app.dispatch;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;
import recycler.RecyclerLayoutParams;

import android.graphics.drawable.Drawable;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerix.android.tv.bean.Style;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.ui.adapter.VodActionCallback;
import com.tornerix.android.xm.R;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.VodRectBinding;
import layouts.VodListBinding;
import playback.PlaybackHandle;
import playercore.BasePlayback;
import viewutil.ViewLookup;
import vod.VodHolder;

import java.util.ArrayList;

/**
 * Adapter shared by two lists: {@code viewType} 0 lists the player settings entries,
 * {@code viewType} 1 lists {@link Vod} items in the layout chosen by a {@link Style}.
 */
public final class VodAdapter extends RecyclerAdapter {
    /**
     * Set only by the constructors to 0 or 1 and checked by every override below.
     */
    public final int viewType;
    /**
     * Each of these four fields holds a different type per mode, so any new code reading them has
     * to cast according to viewType exactly as the methods below do.
     */
    public final Object owner;
    public final Object callback;
    public final Object items;
    public final Object extra;

    /**
     * size must hold at least two entries, width then height; the oval and default rectangle
     * layouts read both, while the list layout ignores them.
     */
    public VodAdapter(VodActionCallback callback, Style style, int[] size) {
        this.viewType = 1;
        this.callback = callback;
        this.items = new ArrayList<Vod>();
        this.extra = style;
        this.owner = size;
    }

    /**
     * icons must be at least as long as texts because rows index both by the same position; the
     * subtitle array starts with every entry null, so no subtitle shows until an entry is set.
     */
    public VodAdapter(ControlView controlView, String[] texts, Drawable[] icons) {
        this.viewType = 0;
        this.owner = controlView;
        this.callback = texts;
        this.items = new String[texts.length];
        this.extra = icons;
    }

    @Override
    public long getItemId(int position) {
        switch (viewType) {
            // Position works as a stable id because the settings arrays never change length;
            // hidden rows are collapsed, not removed.
            case 0: return position;
            default: return super.getItemId(position);
        }
    }

    @Override
    public int getViewType() {
        switch (viewType) {
            // In Vod mode the Style supplies the view type; settings mode defers to the base
            // class.
            case 1: return ((Style) extra).getViewType();
            default: return super.getViewType();
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // The texts array sets the row count, so it also bounds the indexes into the
                // subtitle and icon arrays.
                return ((String[]) callback).length;
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final void bindViewHolder(RecyclerHolder holder, int position) {
        switch (viewType) {
            case 0: {
                SettingViewHolder settingHolder = (SettingViewHolder) holder;
                // Unavailable entries shrink to 0 by 0 instead of being removed, so positions
                // still match the arrays.
                settingHolder.itemView.setLayoutParams(isSettingAvailable(position) ? new RecyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : new RecyclerLayoutParams(0, 0));
                settingHolder.mainText.setText(((String[]) callback)[position]);
                String subtitle = ((String[]) items)[position];
                TextView subText = settingHolder.subText;
                // GONE rather than INVISIBLE, so a row without a subtitle takes no space for it.
                if (subtitle == null) {
                    subText.setVisibility(View.GONE);
                } else {
                    subText.setVisibility(View.VISIBLE);
                    subText.setText(subtitle);
                }
                Drawable drawable = ((Drawable[]) extra)[position];
                ImageView icon = settingHolder.icon;
                // A null icon is hidden the same way, so entries can mix rows with and without
                // icons.
                if (drawable == null) {
                    icon.setVisibility(View.GONE);
                } else {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageDrawable(drawable);
                }
                break;
            }

            // In Vod mode the holder is always a VodHolder from createViewHolder and is bound to
            // the Vod at that position.
            default:
                ((VodHolder) holder).bind((Vod) ((ArrayList) items).get(position));
                break;
        }
    }

    // Entry 0 needs command 13, entry 1 needs commands 30 and 29; nothing shows without a player.
    public boolean isSettingAvailable(int position) {
        ControlView controlView = (ControlView) this.owner;
        PlaybackHandle player = controlView.player;
        if (player == null) {
            return false;
        }
        // Positions other than 0 and 1 are always available once a player exists.
        if (position != 0) {
            if (position != 1) {
                return true;
            }
            // Both commands are required; for example, position 1 with command 30 available but 29
            // not returns false, and its row collapses to 0 by 0.
            return ((BasePlayback) player).isCommandAvailable(30)
                    && ((BasePlayback) controlView.player).isCommandAvailable(29);
        }
        return ((BasePlayback) player).isCommandAvailable(13);
    }

    @Override
    public final RecyclerHolder createViewHolder(ViewGroup parent, int styleType) {
        switch (this.viewType) {
            case 0: {
                ControlView controlView = (ControlView) this.owner;
                // Inflated with attachToRoot false so that the list attaches the row itself.
                View view = LayoutInflater.from(controlView.getContext())
                        .inflate(R.layout.exo_styled_settings_list_item, parent, false);
                return new SettingViewHolder(controlView, view);
            }

            default: {
                // Starts as the name id and is switched to the image or remark id when that lookup
                // is the one that fails, so the exception names the first child that could not be
                // found.
                int missingId = R.id.name;
                int[] size = (int[]) this.owner;
                VodActionCallback listener = (VodActionCallback) this.callback;
                VodHolder holder;
                // Style type 1 uses the oval layout, whose image is resized to size[0] by size[1].
                if (styleType == 1) {
                    View view = androidx.activity.result.oOoOoOo0O0O0oO0o_2.OoOoO0O0o0oOoO0O(parent,
                            R.layout.adapter_vod_oval, parent, false);
                    ShapeableImageView image = (ShapeableImageView) ViewLookup.findChildViewById(view,
                            com.p2p.R.id.image);
                    if (image != null) {
                        TextView name = (TextView) ViewLookup.findChildViewById(view, R.id.name);
                        if (name != null) {
                            Object classInit = OoOo0oOoO0Oo0Oo0_2.OoOoO0o0oO0O0O0O_3;
                            RelativeLayout layout = (RelativeLayout) view;
                            OoOo0oOoO0Oo0Oo0_2 binding = new OoOo0oOoO0Oo0Oo0_2(layout,
                                    image, name, 29);
                            holder = new VodHolder(binding, listener);
                            OoOo0oOoO0Oo0Oo0_2 holderBinding = (OoOo0oOoO0Oo0Oo0_2) holder.binding;
                            ((ShapeableImageView) holderBinding.oOoOoOo0oO0oO0o0).getLayoutParams().width = size[0];
                            ((ShapeableImageView) holderBinding.oOoOoOo0oO0oO0o0).getLayoutParams().height = size[1];
                            return holder;
                        }
                    } else {
                        missingId = com.p2p.R.id.image;
                    }
                    // Reached only when the image or the name lookup failed.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // Style type 2 uses the list layout with image, name and remark; unlike the other
                // two layouts it keeps its inflated size.
                if (styleType == 2) {
                    View view = androidx.activity.result.oOoOoOo0O0O0oO0o_2.OoOoO0O0o0oOoO0O(parent,
                            R.layout.adapter_vod_list, parent, false);
                    ShapeableImageView image = (ShapeableImageView) ViewLookup.findChildViewById(view,
                            com.p2p.R.id.image);
                    if (image != null) {
                        TextView name = (TextView) ViewLookup.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.remark;
                            TextView remark = (TextView) ViewLookup.findChildViewById(view, R.id.remark);
                            if (remark != null) {
                                LinearLayout layout = (LinearLayout) view;
                                VodListBinding binding = new VodListBinding(layout, image, name, remark, 24);
                                return new VodHolder(binding, listener);
                            }
                        }
                    } else {
                        missingId = com.p2p.R.id.image;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // Any other style type falls back to the rectangle layout, whose root is resized
                // to size[0] by size[1].
                VodRectBinding binding = VodRectBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                holder = new VodHolder(binding, listener);
                VodRectBinding holderBinding = (VodRectBinding) holder.binding;
                ((RelativeLayout) holderBinding.root).getLayoutParams().width = size[0];
                ((RelativeLayout) holderBinding.root).getLayoutParams().height = size[1];
                return holder;
            }
        }
    }
}
