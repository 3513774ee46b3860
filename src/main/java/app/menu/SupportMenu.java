/*
 * A MenuBuilder that adds nothing beyond a constructor taking a context.
 */
package app.menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

// The app's menu.
public class SupportMenu extends MenuBuilder {
    public SupportMenu(Context context) {
        super(context);
    }
}
