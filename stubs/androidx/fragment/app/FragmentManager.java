// Stand-in for androidx.fragment's FragmentManager: added fragments, fragment store (given the view model of retained
// fragments), primary one, lifecycle dispatcher; runs add/hide/show/primary ops, an added fragment's child manager
// sharing this manager's host (outside code).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dlna.DlnaRenderer;
import app.tv.ui.AppHelper;

public class FragmentManager {
    public final AppHelper mLifecycleCallbacksDispatcher = new AppHelper(new CopyOnWriteArrayList(), this);
    public FragmentHostCallback mHost;
    public final Fragment mParent;
    public final ArrayList<Fragment> mAdded = new ArrayList<>();
    public Fragment mPrimaryNav;
    public final DlnaRenderer mFragmentStore = new DlnaRenderer(14);
    public final FragmentManagerViewModel mNonConfig = new FragmentManagerViewModel();

    public FragmentManager(FragmentHostCallback host, Fragment parent) {
        mHost = host;
        mParent = parent;
        mFragmentStore.extra = mNonConfig;
    }

    public Fragment findFragmentByTag(String tag) {
        // Scans from the oldest fragment and throws on a null tag. The library scans newest first
        // and accepts null.
        for (Fragment fragment : mAdded) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public void execSingleAction(BackStackRecord record, boolean allowStateLoss) {
        for (Op op : record.mOps) {
            if (op.mCmd == 1) {
                mAdded.add(op.mFragment);
                op.mFragment.mChildFragmentManager.mHost = mHost;
            } else if (op.mCmd == 4 || op.mCmd == 5) {
                op.mFragment.mHidden = op.mCmd == 4;
            } else if (op.mCmd == 8) {
                mPrimaryNav = op.mFragment;
            }
        }
    }
}
