package holder;

import panel.PanelView;

/** Holds a panel view. */
public class PanelHolder {
    public final PanelView panel;

    public PanelHolder(PanelView panel) {
        this.panel = panel;
    }
}
