// Stand-in for androidx.fragment's Fragment: its manager, tag, container and hidden state (outside code).
package androidx.fragment.app;

public class Fragment {
    public FragmentManager mFragmentManager;
    public String mTag;
    public int mContainerId;
    public boolean mHidden;

    public FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mFragmentManager;
    }
}
