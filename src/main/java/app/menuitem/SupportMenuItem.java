/*
 * An ActionMenuItem whose constructor passes its arguments through, fixing one extra argument to
 * 0.
 */
package app.menuitem;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

// The app's menu item.
public class SupportMenuItem extends ActionMenuItem {
    public SupportMenuItem(Context context, int group, int id, int order, CharSequence title) {
        // The fixed 0 fills the fourth constructor argument, between id and order.
        super(context, group, id, 0, order, title);
    }
}
