// Stand-in for Material's BottomSheetBehavior (outside code): the bottom sheet's behaviour, with only
// the list of its callbacks, which this project calls.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList callbacks = new ArrayList();
}
