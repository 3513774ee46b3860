package app.dialog;

import app.dlna.DlnaRenderer;

// A dialog's list binding (its secondary is the list) and the selection to show.
public final class FragmentSwitch {
    public final DlnaRenderer binding;
    public final Selection selection;

    /**
     * Both are stored as given; the selection object is shared with the caller.
     */
    public FragmentSwitch(DlnaRenderer binding, Selection selection) {
        this.binding = binding;
        this.selection = selection;
    }
}
