/*
 * Keeps the binding to write into, the descriptions to rotate through and switchTask, one Runnable
 * made per switcher from kind 22 and this instance.
 */
package setting;

import androidx.lifecycle.OoO0oOoO0o0OoOo0_2;

import java.util.List;

/** Rotates the shown description every ten seconds. */
public class DescriptionSwitcher {
    public final SettingBinding binding;
    public final List<String> descriptions;
    public final Runnable switchTask = new OoO0oOoO0o0OoOo0_2(22, this);

    public DescriptionSwitcher(SettingBinding binding, List<String> descriptions) {
        this.binding = binding;
        this.descriptions = descriptions;
    }
}
