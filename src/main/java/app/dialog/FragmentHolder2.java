package app.dialog;

import app.fragment.ExclusiveDialog;

// The dialog of which at most one is shown.
public class FragmentHolder2 extends androidx.fragment.app.oOoOoO0oOoO0OoOo_2 implements ExclusiveDialog {
}
