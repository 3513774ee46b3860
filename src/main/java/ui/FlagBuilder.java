package ui;

import java.util.BitSet;

/** Gathers a set of int flags. */
public class FlagBuilder {
    public final BitSet flags;

    public FlagBuilder(int expected) {
        // Expected is only the initial size, and flags beyond it still fit. A negative size
        // throws.
        flags = new BitSet(expected);
    }

    public FlagBuilder add(int flag) {
        flags.set(flag);
        return this;
    }
}
