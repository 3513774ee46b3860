/*
 * Robolectric tests for the registration dialog that MainActivity shows during setup. launch
 * builds the activity and takes the latest dialog. register types a code into the dialog's custom
 * field, clicks the positive button, drains the main looper and returns the last toast text. The
 * tests check three things: wrong codes are refused while the dialog stays attached and nothing is
 * saved under "code" in the "xc" preferences; the negative button copies a machine code to the
 * clipboard; and a wrong code already stored brings a fresh dialog back on the next launch.
 */
package io.like;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;

import com.tornerix.android.tv.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZcjTest {

    private AlertDialog launch() {
        // setup drives the activity through creation and resume, so a dialog shown during that
        // pass is the one ShadowDialog reports as latest.
        Robolectric.buildActivity(MainActivity.class).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String register(AlertDialog dialog, String code) {
        findEdit(dialog).setText(code);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click may post its work, so the looper is drained before the toast is read;
        // otherwise an older toast or null could be returned.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private static EditText findEdit(AlertDialog dialog) {
        // The field is expected as child 0 of the android.R.id.custom container, so a change to
        // the dialog's custom layout breaks this cast.
        return (EditText) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    @Test
    public void wrongCodesAreRefusedAndDialogStays() {
        AlertDialog dialog = launch();
        // An 8-character code and a 10-character code are both tried, and each must give the
        // failure toast.
        assertEquals("注册失败", register(dialog, "12345678"));
        assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
        assertEquals("注册失败", register(dialog, "1234500100"));
        assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
        // The empty default comes back, which shows that neither refused code was persisted.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("xc", Context.MODE_PRIVATE).getString("code", ""));
    }

    @Test
    public void copyPutsMachineCodeOnClipboard() {
        AlertDialog dialog = launch();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String id = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The expected clipboard text is the first 8 characters of MD.md5String applied to the
        // Android ID with the suffix appended.
        assertEquals(MD.md5String(id + "SALT_PLACEHOLDER").substring(0, 8), clip.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedWrongCodeBringsDialogBack() {
        // commit writes synchronously, so the stored code is in place before the activity reads
        // preferences during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("xc", Context.MODE_PRIVATE).edit().putString("code", "87654321").commit();
        AlertDialog first = launch();
        assertTrue(first.isShowing());
        RuntimeEnvironment.getApplication().getSharedPreferences("xc", Context.MODE_PRIVATE).edit().putString("code", "9999900001").commit();
        AlertDialog second = launch();
        // Each launch builds a new activity, so a distinct dialog must be showing again when the
        // second stored code is also wrong.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }
}
