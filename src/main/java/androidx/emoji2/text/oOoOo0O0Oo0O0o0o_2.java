package androidx.emoji2.text;

import android.util.SparseArray;

// A node of the emoji lookup tree: children by codepoint, and the emoji ending here.
public final class oOoOo0O0Oo0O0o0o_2 {
    public final SparseArray<oOoOo0O0Oo0O0o0o_2> children;
    public oOoOoO0oOo0oO0O0_2 data;

    public oOoOo0O0Oo0O0o0o_2(int capacity) {
        children = new SparseArray<>(capacity);
    }

    // Puts the emoji's codepoints from start to end under this node.
    public void oOoOoOoOoOoOoO0o(oOoOoO0oOo0oO0O0_2 metadata, int start, int end) {
        // One codepoint per level, end inclusive. Example: start 0 and end 2 make three nested
        // nodes, and the third holds the metadata.
        int codepoint = metadata.codepointAt(start);
        oOoOo0O0Oo0O0o0o_2 node = children.get(codepoint);
        if (node == null) {
            node = new oOoOo0O0Oo0O0o0o_2(1);
            children.put(codepoint, node);
        }
        if (end > start) node.oOoOoOoOoOoOoO0o(metadata, start + 1, end);
        else node.data = metadata;
    }
}
