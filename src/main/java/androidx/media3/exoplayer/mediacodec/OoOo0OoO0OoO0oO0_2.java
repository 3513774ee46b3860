package androidx.media3.exoplayer.mediacodec;

import mediaitem.Bundleable;

/** A function picked by its kind: 9 turns a playlist item into its Bundle. */
public final class OoOo0OoO0OoO0oO0_2 {
    public final int kind;

    public OoOo0OoO0OoO0oO0_2(int kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        switch (kind) {
            case 9:
                return ((Bundleable) item).toBundle();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
