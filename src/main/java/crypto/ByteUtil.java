package crypto;

public final class ByteUtil {
    /** Writes the value big-endian at offset. */
    public static void putLong(byte[] bytes, int offset, long value) {
        for (int i = 7; i >= 0; i--) {
            // Needs 8 bytes from offset; 258 ends with bytes 01 02.
            bytes[offset + i] = (byte) value;
            value >>>= 8;
        }
    }
}
