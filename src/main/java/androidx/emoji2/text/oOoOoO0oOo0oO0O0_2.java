package androidx.emoji2.text;

import app.dlna.DlnaRenderer;
import app.emoji.EmojiMetadataList;

// One emoji of a metadata repo: the item at its index of the repo's metadata list.
public final class oOoOoO0oOo0oO0O0_2 {
    public final DlnaRenderer repo;
    public final int index;

    public oOoOoO0oOo0oO0O0_2(DlnaRenderer repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    // The metadata item.
    public EmojiMetadataList oOoOoOo0oOo0o0oO() {
        // Fetched from the repo on every call; nothing is cached, so each codepointAt repeats the
        // lookup.
        return ((EmojiMetadataList) repo.primary).table(6, index);
    }

    // Number of codepoints.
    public int oOo0oOo0Oo0oO0Oo() {
        return oOoOoOo0oOo0o0oO().length(16);
    }

    public int codepointAt(int i) {
        return oOoOoOo0oOo0o0oO().intAt(16, i);
    }
}
