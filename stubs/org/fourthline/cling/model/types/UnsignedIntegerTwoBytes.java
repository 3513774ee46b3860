// Stand-in for cling's UnsignedIntegerTwoBytes (outside code): an unsigned 16-bit value.
package org.fourthline.cling.model.types;

public class UnsignedIntegerTwoBytes {
    private final Long value;

    public UnsignedIntegerTwoBytes(long value) {
        if (value < 0 || value > 0xFFFF) throw new NumberFormatException("Value out of range: " + value);
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
