/*
 * Copies the view's visible on-screen bounds into one reused rect and sets them as the activity's
 * picture-in-picture source hint.
 */
package app.pip;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.graphics.Rect;
import android.view.View;

// Keeps the picture-in-picture source on the player view's bounds.
public final class PipHelper {
    public final Rect hint = new Rect();

    public void updateLayout(Activity activity, View view) {
        view.getGlobalVisibleRect(hint);
        // PictureInPictureParams and this setter need API 26 or later.
        activity.setPictureInPictureParams(new PictureInPictureParams.Builder().setSourceRectHint(hint).build());
    }
}
