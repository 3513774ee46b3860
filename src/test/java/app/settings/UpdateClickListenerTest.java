/*
 * Shows the update dialog by running ParseTask with a version name and notes, then checks both
 * buttons. Confirm disables itself, fetches the APK from a MockWebServer set as update_url and
 * saves its body as update.apk before the dialog closes. Cancel dismisses the dialog and sets the
 * update preference to false.
 */
package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.widget.TextView;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.github.catvod.utils.Utils;
import com.tornerix.android.xm.R;

import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;
import video.downloader.ParseTask;

@RunWith(RobolectricTestRunner.class)
public class UpdateClickListenerTest {

    /**
     * Returns the dialog that ParseTask stores in updater.oOoOoOo0oO0oO0o0, after checking that it
     * is shown, not cancelable, titled with the version and showing the notes.
     */
    AlertDialog show(oOoOoO0Oo0oO0o0O_2 updater) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ParseTask(updater, activity, "2.6", "notes", 4).run();
        AlertDialog dialog = (AlertDialog) updater.oOoOoOo0oO0oO0o0;
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(activity.getString(R.string.update_version, "2.6"), ((ShadowAlertDialog) shadowOf(dialog)).getTitle().toString());
        assertEquals("notes", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());
        return dialog;
    }

    @Test public void dialogConfirmDownloadsCancelCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("APK"));
        Utils.put(server.url("/").toString(), "update_url");
        oOoOoO0Oo0oO0o0O_2 updater = new oOoOoO0Oo0oO0o0O_2(7, '\0');
        updater.oOoO0OoO0oOo0oOo = true;
        AlertDialog dialog = show(updater);
        // -1 and -2 are the positive and negative dialog buttons.
        dialog.getButton(-1).performClick();
        assertFalse(dialog.getButton(-1).isEnabled());
        assertEquals("/apk/dev/mobile-python-arm64_v8a.apk", server.takeRequest().getPath());
        // Pumps the main looper every 20 ms for at most 250 rounds, about five seconds, until the
        // dialog closes.
        for (int i = 0; i < 250 && dialog.isShowing(); i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        // 3 bytes is the length of the queued body APK.
        assertEquals(3, Utils.getFile("update.apk").length());

        Utils.put(true, "update");
        dialog = show(updater);
        dialog.getButton(-2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Utils.getBoolean("update", true));
    }
}
