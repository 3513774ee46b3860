package pager;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Registered by a pager adapter: once the fragment's view is created it goes into the container.
 */
public class ViewCreatedCallback {
    public final Fragment fragment;
    public final FragmentStateAdapter adapter;
    public final FrameLayout container;

    public ViewCreatedCallback(Fragment fragment, FragmentStateAdapter adapter, FrameLayout container) {
        // Holding these references keeps the fragment and the container reachable until this
        // callback is dropped.
        this.fragment = fragment;
        this.adapter = adapter;
        this.container = container;
    }
}
