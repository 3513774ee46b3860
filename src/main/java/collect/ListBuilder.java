/*
 * Appends items to an array that grows on demand. build() trims the array to the filled size and
 * wraps it in a FixedList.
 */
package collect;

import java.util.Arrays;

/** Gathers items, growing as needed, into a fixed list. */
public class ListBuilder {
    Object[] items;
    int size;

    public ListBuilder(int expectedSize) {
        items = new Object[expectedSize];
    }

    public ListBuilder add(Object item) {
        // When the array is full it doubles, but to at least 4, so a builder made with size 0
        // grows 0, 4, 8.
        if (size == items.length) items = Arrays.copyOf(items, Math.max(4, size * 2));
        items[size++] = item;
        return this;
    }

    public FixedList build() {
        return new FixedList(Arrays.copyOf(items, size));
    }
}
