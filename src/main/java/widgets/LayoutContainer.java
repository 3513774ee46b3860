package widgets;

import java.util.ArrayList;

/** The root widget: lays its children out within its size. */
public class LayoutContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();

    public void layout() {
        for (LayoutWidget child : children) {
            // A child is shrunk to fit but never grown; setWidth and setHeight still raise it to
            // its minimum.
            child.setWidth(Math.min(child.getWidth(), width));
            child.setHeight(Math.min(child.getHeight(), height));
        }
    }
}
