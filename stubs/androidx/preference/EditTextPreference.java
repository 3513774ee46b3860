// Stand-in for androidx.preference's EditTextPreference (outside code): a text setting.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {

    public EditTextPreference(Context context) {
        super(context);
    }

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Only stores the text. The library also persists it and notifies listeners.
        this.text = text;
    }
}
