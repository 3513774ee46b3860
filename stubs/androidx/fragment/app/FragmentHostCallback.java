// Stand-in for androidx.fragment's FragmentHostCallback: the host context (outside code).
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final Context mContext;

    public FragmentHostCallback(Context context) {
        mContext = context;
    }
}
