/*
 * Passes its kind and byte arguments unchanged to the superclass constructor.
 */
package app.theme;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;

// The light theme's holder.
public class LightTheme extends oOoOoO0Oo0oO0o0O_2 {
    public LightTheme(int kind, byte unused) {
        super(kind, unused);
    }
}
