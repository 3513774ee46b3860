// Stand-in for Material Components' LinearProgressIndicator (outside code): a plain progress bar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {

    public LinearProgressIndicator(Context context) {
        super(context);
    }
}
