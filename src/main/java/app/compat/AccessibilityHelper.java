package app.compat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.accessibility.AccessibilityAction;

// Keeps the accessibility actions of views.
public final class AccessibilityHelper {
    public static final Map<View, List<AccessibilityAction>> actions = new WeakHashMap<>();

    public static List<AccessibilityAction> actions(View view) {
        List<AccessibilityAction> list = actions.get(view);
        if (list == null) actions.put(view, list = new ArrayList<>());
        return list;
    }

    public static void removeActionWithId(View view, int id) {
        actions(view).removeIf(action -> action.id == id);
    }

    public static void replaceAccessibilityAction(View view, AccessibilityAction action, Object command) {
        removeActionWithId(view, action.id);
        action.command = command;
        actions(view).add(action);
    }

    public static void notifyStateChanged(View view, int changeTypes) {
        if (view.isAttachedToWindow()) view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }
}
