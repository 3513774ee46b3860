// Stand-in for androidx.fragment's registered lifecycle callback entry (outside code).
package androidx.fragment.app;

import pager.ViewCreatedCallback;

public class FragmentLifecycleCallbacksHolder {
    public final ViewCreatedCallback mCallback;
    public final boolean mRecursive;

    public FragmentLifecycleCallbacksHolder(ViewCreatedCallback callback, boolean recursive) {
        mCallback = callback;
        mRecursive = recursive;
    }
}
