// Stand-in for androidx.fragment's Fragment (outside code): its manager, tag, state and host activity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class Fragment {
    public FragmentManager mFragmentManager;
    public FragmentManager mChildFragmentManager = new FragmentManager(null, this);
    public Activity mActivity;
    public String mWho = UUID.randomUUID().toString();
    public String mTag;
    public int mContainerId;
    public boolean mHidden;
    public boolean mAdded;
    public boolean mRetainInstance;

    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }

    // requireActivity
    public final Activity OoOoOo0o0OoO0oOo() {
        if (mActivity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mActivity;
    }

    // requireContext
    public Context oOoOoOoOoO0oOo0o() {
        // Returns the activity; the library returns the host's context and throws a
        // context-specific message when it is absent.
        return OoOoOo0o0OoO0oOo();
    }
}
