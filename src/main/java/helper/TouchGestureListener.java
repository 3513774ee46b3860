package helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Turns a tap on the helper's target view into a click. */
public class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MultiHelper helper;

    public TouchGestureListener(MultiHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // GestureDetector reports a later tap only when onDown returns true.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // secondary must be a View; the handled flag from performClick is returned.
        return ((View) helper.secondary).performClick();
    }
}
