/*
 * Keeps a CoordinatorLayout root plus fourteen rows. Each row is a LinearLayout container paired
 * with its TextView label. One constructor fills them by position, and callers read them through
 * public final fields. getRoot hands back the CoordinatorLayout. No view is created, searched for
 * or checked here, so whatever the caller passes, including null, is stored unchanged.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.RootBinding;

/**
 * View binding for the 14-label pair list.
 */
public final class PairListBinding implements RootBinding {
    /**
     * The root returned by getRoot; it comes from the first constructor argument.
     */
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Row fields come in container and label pairs numbered 1 to 14. Row N's container and label
     * arrive as consecutive arguments at positions 2N and 2N+1, so row 1 uses arguments 2 and 3
     * and row 14 uses 28 and 29.
     */
    public final LinearLayout row1Container;

    /**
     * Each rowNLabel field receives the constructor's rowNTitle argument; only the naming differs
     * between parameter and field.
     */
    public final TextView row1Label;

    public final LinearLayout row2Container;

    public final TextView row2Label;

    public final LinearLayout row3Container;

    public final TextView row3Label;

    public final LinearLayout row4Container;

    public final TextView row4Label;

    public final LinearLayout row5Container;

    public final TextView row5Label;

    public final LinearLayout row6Container;

    public final TextView row6Label;

    public final LinearLayout row7Container;

    public final TextView row7Label;

    public final LinearLayout row8Container;

    public final TextView row8Label;

    public final LinearLayout row9Container;

    public final TextView row9Label;

    public final LinearLayout row10Container;

    public final TextView row10Label;

    public final LinearLayout row11Container;

    public final TextView row11Label;

    public final LinearLayout row12Container;

    public final TextView row12Label;

    public final LinearLayout row13Container;

    public final TextView row13Label;

    public final LinearLayout row14Container;

    /**
     * The last label, filled from row14Title, the final of the twenty-nine constructor arguments.
     */
    public final TextView row14Label;

    /**
     * Arguments must alternate container then label after the root. Every container shares one
     * type and every label another, so swapping two rows, or a row's container with another row's,
     * still compiles and mislabels rows without any error.
     */
    public PairListBinding(CoordinatorLayout root,
            LinearLayout row1Container,
            TextView row1Title,
            LinearLayout row2Container,
            TextView row2Title,
            LinearLayout row3Container,
            TextView row3Title,
            LinearLayout row4Container,
            TextView row4Title,
            LinearLayout row5Container,
            TextView row5Title,
            LinearLayout row6Container,
            TextView row6Title,
            LinearLayout row7Container,
            TextView row7Title,
            LinearLayout row8Container,
            TextView row8Title,
            LinearLayout row9Container,
            TextView row9Title,
            LinearLayout row10Container,
            TextView row10Title,
            LinearLayout row11Container,
            TextView row11Title,
            LinearLayout row12Container,
            TextView row12Title,
            LinearLayout row13Container,
            TextView row13Title,
            LinearLayout row14Container,
            TextView row14Title) {
        // The root is assigned first, then the rows in ascending order; the order of these
        // assignments has no effect, since each writes a separate final field.
        this.coordinatorRoot = root;
        this.row1Container = row1Container;
        this.row1Label = row1Title;
        this.row2Container = row2Container;
        this.row2Label = row2Title;
        this.row3Container = row3Container;
        this.row3Label = row3Title;
        this.row4Container = row4Container;
        this.row4Label = row4Title;
        this.row5Container = row5Container;
        this.row5Label = row5Title;
        this.row6Container = row6Container;
        this.row6Label = row6Title;
        this.row7Container = row7Container;
        this.row7Label = row7Title;
        this.row8Container = row8Container;
        this.row8Label = row8Title;
        this.row9Container = row9Container;
        this.row9Label = row9Title;
        this.row10Container = row10Container;
        this.row10Label = row10Title;
        this.row11Container = row11Container;
        this.row11Label = row11Title;
        this.row12Container = row12Container;
        this.row12Label = row12Title;
        this.row13Container = row13Container;
        this.row13Label = row13Title;
        this.row14Container = row14Container;
        this.row14Label = row14Title;
    }

    /**
     * Returns coordinatorRoot, not any row container.
     */
    @Override
    public final View getRoot() {
        return coordinatorRoot;
    }
}
