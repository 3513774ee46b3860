package setting;

import android.widget.TextView;

/** The settings views the description switcher writes to. */
public class SettingBinding {
    /**
     * The view the switcher writes each description into.
     */
    public final TextView description;

    public SettingBinding(TextView description) {
        this.description = description;
    }
}
