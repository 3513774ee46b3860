package org.chromium.base;

import androidx.preference.Preference;

/** Gives the summary a preference shows. */
public interface oOoOoOoOoOoOoO0o_2 {
    /**
     * It is called with the preference whose summary is wanted.
     */
    CharSequence provideSummary(Preference preference);
}
