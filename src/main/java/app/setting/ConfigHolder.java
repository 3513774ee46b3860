package app.setting;

// The dialog that owns a setting.
public final class ConfigHolder {
    /**
     * Typed Object, so callers cast it to the dialog type they expect.
     */
    public final Object owner;

    public ConfigHolder(Object owner) {
        this.owner = owner;
    }
}
