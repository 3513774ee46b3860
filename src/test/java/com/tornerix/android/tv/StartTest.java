/*
 * Launches MainActivity under Robolectric, expects a licence AlertDialog to be showing, and writes
 * every visible, non-empty TextView in that dialog to standard output. It then computes the
 * machine code from the device's Android ID: the first eight characters of MD.md5String over that
 * ID plus a fixed suffix. The test passes only if the dumped text contains that code.
 */
package com.tornerix.android.tv;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerix.android.tv.ui.activity.MainActivity;

import io.like.MD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: launches the launcher activity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsLicenceDialogWithMachineCode() {
        // setup() takes the activity through create, start and resume, so any dialog shown during
        // startup already exists when the next line runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getLatestDialog returns the last dialog Robolectric saw shown; the cast throws if that
        // dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder screen = new StringBuilder();
        print(dialog.getWindow().getDecorView(), screen);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + screen);
        // The ID comes from the Robolectric environment and is read back here, not fixed, so the
        // expected code follows whatever value the environment holds.
        String id = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        String machine = MD.md5String(id + "SALT_PLACEHOLDER").substring(0, 8);
        assertTrue(screen.toString().contains(machine));
    }

    /**
     * Depth-first walk that appends one "[SimpleClassName] text" line for each visible TextView
     * with text; Button subclasses TextView, so button labels are listed too. Because of the early
     * return, a view that is not VISIBLE is skipped along with its whole subtree.
     */
    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("[").append(view.getClass().getSimpleName()).append("] ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), out);
        }
    }
}
