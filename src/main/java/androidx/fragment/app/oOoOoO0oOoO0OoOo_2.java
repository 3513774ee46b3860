package androidx.fragment.app;

/** A dialog fragment: shown by adding it to a manager, dismissed by removing it. */
public class oOoOoO0oOoO0OoOo_2 extends OoOoOo0o0OoO0oOo_2 {
    // Shows the dialog in the manager under the tag.
    public void oOoOo0Oo0o0O0O0o(FragmentManager manager, String tag) {
        // Manager and tag are recorded before adding, so dismiss can find the manager.
        mFragmentManager = manager;
        mTag = tag;
        manager.mFragmentStore.addFragment(this);
    }

    public void dismiss() {
        // Without a manager only the added flag is cleared.
        if (mFragmentManager != null) ((java.util.List) mFragmentManager.mFragmentStore.primary).remove(this);
        mAdded = false;
    }
}
