package app.theme;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;

// The dark theme's holder.
public class DarkTheme extends oOoOoO0Oo0oO0o0O_2 {
    public DarkTheme() {
        super(2, (byte) 1);
    }
}
