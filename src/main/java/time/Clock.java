/*
 * Holds the views that show the time, one reused Date, and a SimpleDateFormat built from the
 * pattern in the device's default locale.
 */
package time;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import util.TickListener;

/** Shows the time in its views, formatted by its pattern. */
public class Clock {
    public final Date date = new Date();
    public final SimpleDateFormat format;
    public final List<TextView> views = new ArrayList<>();
    public TickListener listener;

    public Clock(String pattern) {
        format = new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
