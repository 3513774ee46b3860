package collect;

/** An unchangeable copy of a fixed list. */
public class FrozenList extends FixedList {
    FrozenList(Object[] items) {
        super(items);
    }

    public static FrozenList copyOf(FixedList list) {
        // A FrozenList is returned as is. Any other list is copied through toArray, so later
        // writes to its array do not show.
        return list instanceof FrozenList ? (FrozenList) list : new FrozenList(list.toArray());
    }
}
