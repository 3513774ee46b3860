/*
 * Gathers elements into an ArrayList through chained add calls. build() hands the ArrayList's
 * toArray() array to a new RegularList, so later adds never reach a built list.
 */
package collect;

import java.util.ArrayList;

/**
 * Collects elements for an immutable list.
 */
public class ImmutableListBuilder<E> {
    private final ArrayList<E> elements = new ArrayList<>();

    public ImmutableListBuilder<E> add(E element) {
        elements.add(element);
        return this;
    }

    public RegularList<E> build() {
        return new RegularList<>(elements.toArray());
    }
}
