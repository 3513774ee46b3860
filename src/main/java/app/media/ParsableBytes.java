/*
 * A cursor over a byte array. Each read advances position, multi-byte reads compose unsigned
 * big-endian values, and bytesLeft is limit minus position.
 */
package app.media;

// A byte array read from a position up to a limit.
public final class ParsableBytes {
    public byte[] data = new byte[0];
    public int position;
    public int limit;

    /**
     * Takes the caller's array itself, without copying, so later writes to it show through.
     */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    // Empties the buffer and makes room for limit bytes.
    public void resetLimit(int limit) {
        // Reallocates only when the array is too small, and a new array starts zeroed. A large
        // enough array keeps its old bytes.
        if (data.length < limit) data = new byte[limit];
        this.limit = limit;
        position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // The left operand runs first, so the first byte is high: 0x01 then 0x02 gives 0x0102,
        // which is 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        // Bytes 0x01, 0x02 and 0x03 give 0x010203.
        return (readUnsignedShort() << 8) | readUnsignedByte();
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
