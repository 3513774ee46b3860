package com.bumptech.glide;

import app.item.LoadItem;
import app.owner.LoadOwner;

public final class oOoOoOo0oOo0o0oO_2 {
    private oOoOoOo0oOo0o0oO_2() {
    }

    /** Whether the owner handles item: its anchor lies within the length places of last's span from index. */
    public static boolean oOoO0Oo0oO0o0O0O(LoadOwner owner, LoadItem item, LoadItem last, int index, int length) {
        int at = item.anchor.index;
        // Half-open range: e.g. index 3 and length 2 take anchors 3 and 4; a length of 0 or less
        // takes none.
        return at >= index && at < index + length;
    }

    /** The file at uri mapped read-only, or null when it can't be opened. */
    public static java.nio.MappedByteBuffer oOoOo0oOoOo0O0oO(android.content.Context context, android.net.Uri uri) {
        // Both are closed on return; a mapping stays valid after its channel closes.
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r");
             java.io.FileInputStream in = new java.io.FileInputStream(fd.getFileDescriptor())) {
            java.nio.channels.FileChannel channel = in.getChannel();
            return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            // Any exception, e.g. a uri that can't be opened, gives null.
            return null;
        }
    }
}
