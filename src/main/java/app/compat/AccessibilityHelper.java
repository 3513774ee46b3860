/*
 * Keeps a list of accessibility actions per view in a weak map and installs, once per view, a
 * delegate that reads that same list. Adding or replacing actions changes the list in place, so
 * the delegate sees the change on its next query without being installed again. Each action's
 * command must be a PageCommand, because performing an action casts it.
 */
package app.compat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.accessibility.AccessibilityAction;
import app.pager.PageCommand;

// Keeps the accessibility actions of views and puts them on each view through its accessibility delegate.
public final class AccessibilityHelper {
    /**
     * Weak keys let a view's entry go once nothing else references the view; the map is not
     * synchronized.
     */
    public static final Map<View, List<AccessibilityAction>> actions = new WeakHashMap<>();

    public static List<AccessibilityAction> actions(View view) {
        List<AccessibilityAction> list = actions.get(view);
        if (list == null) {
            actions.put(view, list = new ArrayList<>());
            // The delegate is set only when the list is first made; it replaces any delegate the
            // view had, and later calls reuse it.
            view.setAccessibilityDelegate(new ActionDelegate(list));
        }
        return list;
    }

    // Offers the view's actions on its node info and runs their commands.
    static final class ActionDelegate extends View.AccessibilityDelegate {
        private final List<AccessibilityAction> list;

        ActionDelegate(List<AccessibilityAction> list) {
            this.list = list;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            for (AccessibilityAction action : list) info.addAction(new AccessibilityNodeInfo.AccessibilityAction(action.id, null));
        }

        @Override
        public boolean performAccessibilityAction(View host, int id, Bundle args) {
            // The first action with a matching id wins, and ids not in the list fall back to the
            // platform handling.
            for (AccessibilityAction action : list) if (action.id == id) return ((PageCommand) action.command).perform(host);
            return super.performAccessibilityAction(host, id, args);
        }
    }

    public static void removeActionWithId(View view, int id) {
        actions(view).removeIf(action -> action.id == id);
    }

    public static void replaceAccessibilityAction(View view, AccessibilityAction action, Object command) {
        removeActionWithId(view, action.id);
        // Removing by id first keeps at most one entry per id, so replacing an action does not
        // duplicate it.
        action.command = command;
        actions(view).add(action);
    }

    public static void notifyStateChanged(View view, int changeTypes) {
        // The changeTypes argument is not used, and a detached view gets no event.
        if (view.isAttachedToWindow()) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
