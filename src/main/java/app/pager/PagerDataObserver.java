package app.pager;

import app.dlna.DlnaRenderer;

// Updates the pager's page actions when its data changes.
public final class PagerDataObserver {
    private final DlnaRenderer renderer;

    /**
     * kind is not kept. Every observer behaves the same.
     */
    public PagerDataObserver(int kind, DlnaRenderer renderer) {
        this.renderer = renderer;
    }

    public void onChanged() {
        // Any data change, whatever its extent, rebuilds the page actions.
        renderer.onPageChanged();
    }
}
