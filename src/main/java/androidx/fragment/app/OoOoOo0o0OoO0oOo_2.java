package androidx.fragment.app;

import android.content.Context;

/** A fragment: a part of a screen with the context of its host. */
public class OoOoOo0o0OoO0oOo_2 extends Fragment {
    public Context context;

    // the context of the host the fragment is attached to
    @Override
    public Context oOoOoOoOoO0oOo0o() {
        // Returns the field as set; null until it is assigned.
        return context;
    }
}
