// Stand-in for Material's SideSheetBehavior (outside code): the sheet's state and drag helper.
package com.google.android.material.sidesheet;

import drag.DragHelper;

public class SideSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public DragHelper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
