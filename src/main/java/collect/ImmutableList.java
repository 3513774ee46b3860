/*
 * Static factories for array-backed immutable lists. builder() starts an ImmutableListBuilder,
 * of() gives an empty RegularList, and copyOf() wraps the collection's toArray() result.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that cannot be changed once built.
 */
public abstract class ImmutableList<E> extends AbstractList<E> {
    public static <E> ImmutableListBuilder<E> builder() {
        return new ImmutableListBuilder<>();
    }

    public static <E> RegularList<E> of() {
        return new RegularList<>(new Object[0]);
    }

    /**
     * The list takes the collection's iteration order, and its size is that array's length.
     */
    public static <E> RegularList<E> copyOf(Collection<? extends E> elements) {
        return new RegularList<>(elements.toArray());
    }
}
