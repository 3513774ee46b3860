// Stand-in for androidx.fragment's FragmentManager (outside code): its fragment store.
package androidx.fragment.app;

import app.dlna.DlnaRenderer;

public class FragmentManager {
    public final DlnaRenderer mFragmentStore = new DlnaRenderer(14);
}
