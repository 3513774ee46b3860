/*
 * Moves the pager held by a renderer one page on an accessibility command, then has the renderer
 * refresh its page state.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.dlna.DlnaRenderer;

// The accessibility command that pages forward (0) or backward (1).
public final class PageCommand {
    private final DlnaRenderer renderer;
    private final int direction;

    public PageCommand(DlnaRenderer renderer, int direction) {
        this.renderer = renderer;
        this.direction = direction;
    }

    public boolean perform(View view) {
        // The renderer's extra must hold a ViewPager2, or this cast throws ClassCastException.
        ViewPager2 pager = (ViewPager2) renderer.extra;
        // Direction 0 adds one page; any other value, not only 1, subtracts one.
        pager.mCurrentItem += direction == 0 ? 1 : -1;
        renderer.onPageChanged();
        return true;
    }
}
