/*
 * Walks the font's table directory to the matching table record, then that table's data maps to a
 * matching entry. It then returns the flatbuffer root table at that entry, reading little-endian.
 * If no record and map match, it throws IOException.
 */
package app.metadata;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.emoji.EmojiMetadataList;

// Finds the emoji metadata (the font's meta table, entry Emji) and returns its root table.
public final class MetadataReader {
    public static EmojiMetadataList read(ByteBuffer font) throws IOException {
        // A duplicate shares the bytes but has its own order and position, so the caller's buffer
        // stays untouched.
        ByteBuffer b = font.duplicate();
        // The mask reads the table count as unsigned, so 0x8000 gives 32768, not a negative value.
        int tables = b.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            // Table records are 16 bytes each, after a 12-byte header: record 2 starts at 12 + 32
            // = 44.
            int record = 12 + i * 16;
            if (b.getInt(record) != 0x6d657461) continue;
            int meta = b.getInt(record + 8);
            // The map count sits at offset 12 of the table, with 12-byte maps from offset 16. A
            // record with no matching map lets the outer loop continue.
            for (int j = 0, maps = b.getInt(meta + 12); j < maps; j++) {
                int map = meta + 16 + j * 12;
                if (b.getInt(map) == 0x456d6a69 || b.getInt(map) == 0x656d6a69) {
                    // The map's data offset counts from the table's start.
                    int start = meta + b.getInt(map + 4);
                    b.order(ByteOrder.LITTLE_ENDIAN);
                    // The first int at start is the root table's offset from start.
                    return new EmojiMetadataList(b, start + b.getInt(start));
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
