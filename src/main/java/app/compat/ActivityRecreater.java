/*
 * Looks up reflective handles to ActivityThread and Activity internals once, at class load, and
 * leaves each one null when its lookup fails. Static fields initialize in declaration order and
 * method() reads clazz, so clazz must stay declared before the method fields.
 */
package app.compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// The activity thread's members an older-SDK relaunch goes through; null where this SDK lacks one.
public final class ActivityRecreater {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Class clazz = find();
    public static final Field tokenField = field("mToken");
    public static final Field mainThreadField = field("mMainThread");
    /**
     * Lookups with 3 and with 2 parameters each return the method only where that form exists, so
     * callers must check which one is non-null.
     */
    public static final Method stopActivityMethod = method("performStopActivity", 3);
    public static final Method stopActivityMethodAlt = method("performStopActivity", 2);
    public static final Method method = method("requestRelaunchActivity", 9);

    private static Class find() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            // Makes the private Activity field readable through reflection.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, int count) {
        // Takes the first declared method whose name and parameter count match; parameter types
        // are not checked.
        if (clazz != null) for (Method m : clazz.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == count) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }
}
