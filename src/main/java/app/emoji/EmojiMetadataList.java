package app.emoji;

import java.nio.ByteBuffer;

// A table of the emoji metadata flatbuffer: its buffer and position.
public final class EmojiMetadataList {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadataList(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    // Offset of a field from the table's position, or 0 when the field is absent.
    public int offset(int vtableOffset) {
        // A table begins with a signed int giving how far back its vtable lies.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its size in bytes; slots beyond that size are absent, so 0.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    // The table at index of the vector field.
    public EmojiMetadataList table(int vtableOffset, int index) {
        int field = position + offset(vtableOffset);
        // The field holds an offset to the vector's length int; 4-byte elements follow it, each an
        // offset to its table.
        int element = field + buffer.getInt(field) + 4 + index * 4;
        return new EmojiMetadataList(buffer, element + buffer.getInt(element));
    }

    // Length of the vector field, 0 when absent.
    public int length(int vtableOffset) {
        int o = offset(vtableOffset);
        if (o == 0) return 0;
        int field = position + o;
        return buffer.getInt(field + buffer.getInt(field));
    }

    // Element index of the int vector field.
    public int intAt(int vtableOffset, int index) {
        int field = position + offset(vtableOffset);
        return buffer.getInt(field + buffer.getInt(field) + 4 + index * 4);
    }
}
