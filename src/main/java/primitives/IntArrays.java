/*
 * Copies numbers into an int array in the collection's iteration order.
 */
package primitives;

import java.util.Collection;

/** Int arrays from collections. */
public final class IntArrays {
    public static int[] toArray(Collection<? extends Number> values) {
        int[] out = new int[values.size()];
        int i = 0;
        // intValue truncates, so 2.9 gives 2.
        for (Number value : values) out[i++] = value.intValue();
        return out;
    }
}
