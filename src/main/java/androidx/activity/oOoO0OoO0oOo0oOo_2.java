package androidx.activity;

import android.app.Activity;

/** The app's base activity. */
public class oOoO0OoO0oOo0oOo_2 extends Activity {
}
