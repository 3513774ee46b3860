/*
 * Checks that sizes are not negative and maps lists into new lists.
 */
package collect;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Size checks and list mapping. */
public final class CollectUtil {
    public static int checkNonnegative(int value, String name) {
        // Zero passes; -3 named "size" throws "size cannot be negative but was: -3".
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static List<Object> transform(List<?> list, Function<Object, Object> function) {
        // Sized to the input, the output keeps its order with one result per item, null results
        // included.
        List<Object> out = new ArrayList<>(list.size());
        for (Object item : list) out.add(function.apply(item));
        return out;
    }
}
