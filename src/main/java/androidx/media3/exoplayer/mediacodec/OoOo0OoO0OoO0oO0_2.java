package androidx.media3.exoplayer.mediacodec;

import extractor.StreamExtractor;
import java.util.function.Function;
import mediaitem.Bundleable;

/** A function picked by its kind: 3 names an extractor's implementation, 9 turns a playlist item into its Bundle. */
public final class OoOo0OoO0OoO0oO0_2 implements Function<Object, Object> {
    public final int kind;

    public OoOo0OoO0OoO0oO0_2(int kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        switch (kind) {
            case 3:
                // Simple name of the runtime class, without its package.
                return ((StreamExtractor) item).implementation().getClass().getSimpleName();
            case 9:
                return ((Bundleable) item).toBundle();
            default:
                // Any other kind fails on first use, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
