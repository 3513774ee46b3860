/*
 * Wraps a raw array as a FixedList and freezes any list into a FrozenList. Other lists are first
 * turned into a FixedList from their toArray() result.
 */
package collect;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Fixed lists made from arrays and other lists. */
public final class Lists {
    public static final Iterator<Object> EMPTY_ITERATOR = Collections.emptyIterator();

    public static FixedList ofArray(Object[] items) {
        return new FixedList(items);
    }

    public static FrozenList copyOf(List<?> list) {
        return list instanceof FixedList ? FrozenList.copyOf((FixedList) list) : FrozenList.copyOf(new FixedList(list.toArray()));
    }
}
