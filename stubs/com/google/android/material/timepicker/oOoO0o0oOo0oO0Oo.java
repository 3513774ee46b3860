// Stand-in for Material's time picker view (outside code): counts the posted calls it gets.
package com.google.android.material.timepicker;

public class oOoO0o0oOo0oO0Oo {
    public int calls;

    public void OoOoOo0O0o0oO0o0() {
        calls++;
    }
}
