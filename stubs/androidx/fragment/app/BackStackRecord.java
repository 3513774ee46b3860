// Stand-in for androidx.fragment's BackStackRecord: a transaction's ops (outside code).
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    public final FragmentManager mManager;
    public final ArrayList<Op> mOps = new ArrayList<>();
    public boolean mReorderingAllowed;
    public boolean mAddToBackStack;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public void addOp(Op op) {
        mOps.add(op);
    }

    /**
     * Unlike the library, this overwrites tag and container id without throwing when they change.
     */
    public void doAddOp(int containerId, Fragment fragment, String tag, int cmd) {
        fragment.mFragmentManager = mManager;
        fragment.mTag = tag;
        fragment.mContainerId = containerId;
        addOp(new Op(cmd, fragment));
    }
}
