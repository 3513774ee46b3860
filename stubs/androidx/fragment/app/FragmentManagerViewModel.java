// Stand-in for androidx.fragment's FragmentManagerViewModel (outside code): retained fragments by who.
package androidx.fragment.app;

import java.util.HashMap;

public class FragmentManagerViewModel {
    public final HashMap<String, Fragment> mRetainedFragments = new HashMap<>();

    public void removeRetainedFragment(Fragment fragment) {
        mRetainedFragments.remove(fragment.mWho);
    }
}
