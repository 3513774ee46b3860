package app.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.github.catvod.utils.Utils;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import video.downloader.ParseTask;

@RunWith(RobolectricTestRunner.class)
public class UpdateClickListenerTest {

    AlertDialog show(oOoOoO0Oo0oO0o0O_2 updater) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ParseTask(updater, activity, "2.6", "notes", 4).run();
        return (AlertDialog) updater.oOoOoOo0oO0oO0o0;
    }

    @Test public void confirmDownloadsAndCancelCloses() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("APK"));
        Utils.put(server.url("/").toString(), "update_url");
        oOoOoO0Oo0oO0o0O_2 updater = new oOoOoO0Oo0oO0o0O_2(7, '\0');
        updater.oOoO0OoO0oOo0oOo = true;
        AlertDialog dialog = show(updater);
        dialog.getButton(-1).performClick();
        assertFalse(dialog.getButton(-1).isEnabled());
        assertEquals("/apk/dev/mobile-python-arm64_v8a.apk", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        for (int i = 0; i < 250 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("APK", new String(Files.readAllBytes(Utils.getFile("update.apk").toPath())));
        server.shutdown();

        Utils.put(true, "update");
        dialog = show(updater);
        dialog.getButton(-2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(Utils.getBoolean("update", true));
    }
}
