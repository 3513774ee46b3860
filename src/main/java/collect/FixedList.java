package collect;

import java.util.AbstractList;
import java.util.Arrays;

/** A list whose items are fixed when it is made. */
public class FixedList extends AbstractList<Object> {
    final Object[] items;

    public FixedList(Object... items) {
        // The array is kept, not copied, so writes to it show in the list. set and add throw
        // UnsupportedOperationException.
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
