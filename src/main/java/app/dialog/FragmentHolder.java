package app.dialog;

import app.controller.ServiceController;

// A dialog that holds a controller, released when the dialog goes.
public class FragmentHolder extends androidx.fragment.app.oOoOoO0oOoO0OoOo_2 {
    /**
     * Null until a controller is assigned.
     */
    public ServiceController controller;
}
