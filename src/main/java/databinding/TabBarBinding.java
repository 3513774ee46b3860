/*
 * Holds a HorizontalScrollView and twelve TextView labels passed in one constructor call, plus an
 * int variant that getRoot switches on. The fields are public and final, and no argument is
 * checked.
 */
package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import binding.RootBinding;

/**
 * View binding for a horizontally scrolling strip of twelve labels.
 */
public final class TabBarBinding implements RootBinding {
    /**
     * Stored as given with no range check; any int is accepted.
     */
    public final int variant;

    public final HorizontalScrollView scrollLayout;

    public final TextView tabLabel1;

    public final TextView tabLabel2;

    public final TextView tabLabel3;

    public final TextView tabLabel4;

    public final TextView tabLabel5;

    public final TextView tabLabel6;

    public final TextView tabLabel7;

    public final TextView tabLabel8;

    public final TextView tabLabel9;

    public final TextView tabLabel10;

    public final TextView tabLabel11;

    public final TextView tabLabel12;

    /**
     * The variant comes last, after the scroll view and the twelve labels. The labels map in
     * order, tabText1 to tabLabel1 through tabText12 to tabLabel12.
     */
    public TabBarBinding(HorizontalScrollView view,
    TextView tabText1,
    TextView tabText2,
    TextView tabText3,
    TextView tabText4,
    TextView tabText5,
    TextView tabText6,
    TextView tabText7,
    TextView tabText8,
    TextView tabText9,
    TextView tabText10,
    TextView tabText11,
    TextView tabText12,
    int variant) {
        this.variant = variant;
        this.scrollLayout = view;
        this.tabLabel1 = tabText1;
        this.tabLabel2 = tabText2;
        this.tabLabel3 = tabText3;
        this.tabLabel4 = tabText4;
        this.tabLabel5 = tabText5;
        this.tabLabel6 = tabText6;
        this.tabLabel7 = tabText7;
        this.tabLabel8 = tabText8;
        this.tabLabel9 = tabText9;
        this.tabLabel10 = tabText10;
        this.tabLabel11 = tabText11;
        this.tabLabel12 = tabText12;
    }

    @Override
    public final View getRoot() {
        // Every variant shares the same root view
        switch (variant) {
            // Variant 0 takes this case, while a value such as 3 or -1 falls to default; both
            // branches return scrollLayout.
            case 0:
                return scrollLayout;
            default:
                return scrollLayout;
        }
    }
}
