package setting;

/** Resets the configs for a settings page. */
public class ResetTask {
    /**
     * The page whose configs this task resets.
     */
    public final SettingPage page;

    public ResetTask(SettingPage page) {
        this.page = page;
    }
}
