package text;

import android.widget.TextView;

/** Helps the text view it is made for. */
public class TextViewHelper {
    /**
     * The one view this helper works for, fixed at construction.
     */
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
