/*
 * Holds the link dialog's root layout, input box and text field, built from views passed in;
 * getRoot exposes the layout through the RootBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import binding.RootBinding;

/** The views of dialog_link: the input box and its text field. */
public class DialogLinkBinding implements RootBinding {
    public final LinearLayout root;
    public final TextInputLayout input;
    /**
     * The editable field nested in input; the entered link is read from here.
     */
    public final TextInputEditText text;

    public DialogLinkBinding(LinearLayout root, TextInputLayout input, TextInputEditText text) {
        this.root = root;
        this.input = input;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
