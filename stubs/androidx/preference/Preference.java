// Stand-in for androidx.preference's Preference (outside code): a setting bound to its context.
package androidx.preference;

import android.content.Context;

public class Preference {
    // the context the preference lives in
    public final Context oOo0oO0o0O0O0Oo0;

    public Preference(Context context) {
        oOo0oO0o0O0O0Oo0 = context;
    }
}
