/*
 * Stores, in public final fields, eighteen references handed in by one constructor call, and
 * exposes the CoordinatorLayout as the root through getRoot. Callers read the fields directly.
 * Nothing here inflates a layout, looks up views or checks arguments for null, so whatever is
 * passed in is kept unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;
import com.tornerix.android.tv.ui.custom.CustomViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import youtube.YoutubeService;

/**
 * Three fields are FloatingActionButtons and seven are ImageViews, so swapping two arguments of
 * the same type still compiles and quietly binds the wrong view.
 */
public final class MainLayoutBinding implements RootBinding {
    public final CoordinatorLayout coordinatorRoot;

    public final ImageView backImage;

    public final FloatingActionButton addButton;

    public final ImageView logoImage;

    public final TextView titleText;

    public final ImageView headerImage;

    public final FloatingActionButton fabSecondary;

    public final ImageView footerImage;

    public final CustomViewPager pager;

    /**
     * Typed YoutubeService rather than a view; it is stored exactly as given, and getRoot does not
     * use it.
     */
    public final YoutubeService youtubeService;

    /**
     * Although named actionButton, this is an ImageView and not one of the three
     * FloatingActionButton fields.
     */
    public final ImageView actionButton;

    public final ImageView iconImage;

    public final ImageView previewImage;

    public final LinearLayout actionLayout;

    public final TextView subtitleText;

    public final LinearLayout contentLayout;

    public final FloatingActionButton fabPrimary;

    public final RecyclerView recyclerView;

    public MainLayoutBinding(CoordinatorLayout coordinatorLayout,
                             ImageView backImage,
                             FloatingActionButton addButton,
                             ImageView logoImage,
                             TextView titleView,
                             ImageView headerImage,
                             FloatingActionButton fabSecondary,
                             ImageView footerImage,
                             CustomViewPager pager,
                             YoutubeService youtubeService,
                             ImageView actionButton,
                             ImageView iconImage,
                             ImageView previewImage,
                             LinearLayout actionLayout,
                             TextView subtitleView,
                             LinearLayout contentLayout,
                             FloatingActionButton fabPrimary,
                             RecyclerView recyclerView) {
        // Each argument is copied into one field in parameter order; the parameters titleView and
        // subtitleView fill the fields titleText and subtitleText.
        this.coordinatorRoot = coordinatorLayout;
        this.backImage = backImage;
        // The first FloatingActionButton argument lands in addButton, while fabSecondary and
        // fabPrimary come later in the list; keep this order in step with the call sites.
        this.addButton = addButton;
        this.logoImage = logoImage;
        this.titleText = titleView;
        this.headerImage = headerImage;
        this.fabSecondary = fabSecondary;
        this.footerImage = footerImage;
        // The pager is the custom CustomViewPager subclass, not a plain ViewPager.
        this.pager = pager;
        this.youtubeService = youtubeService;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.previewImage = previewImage;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleView;
        this.contentLayout = contentLayout;
        this.fabPrimary = fabPrimary;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the first constructor argument, the same object held in coordinatorRoot.
     */
    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
