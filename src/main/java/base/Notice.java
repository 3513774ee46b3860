package base;

import android.widget.Toast;

import com.tornerix.android.tv.App;

/** Short notices to the user. */
public final class Notice {
    public static void show(String text) {
        // Uses the application context, so it needs no activity. The calling thread must have a
        // Looper.
        Toast.makeText(App.appContext, text, Toast.LENGTH_SHORT).show();
    }
}
