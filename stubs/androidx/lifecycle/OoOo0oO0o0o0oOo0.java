// Stand-in for androidx.lifecycle's owner that has a default view model factory and extras.
package androidx.lifecycle;

import extras.Extras;

public interface OoOo0oO0o0o0oOo0 {
    OoOo0o0OoO0oO0O0_2 oOoO0o0oOo0oO0Oo();

    Extras OoOoOo0O0o0oO0o0();
}
