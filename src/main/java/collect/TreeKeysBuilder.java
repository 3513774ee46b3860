package collect;

import java.util.Comparator;

/**
 * Builds a multimap with keys sorted by the comparator and list values.
 */
public class TreeKeysBuilder {
    private final Comparator comparator;

    public TreeKeysBuilder(Comparator comparator) {
        this.comparator = comparator;
    }

    /**
     * Values are ArrayLists already, so this only returns the builder for chaining.
     */
    public TreeKeysBuilder arrayListValues() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public ListMultimap buildMultimap() {
        // Each call gives a new, empty multimap on the same comparator.
        return new ListMultimap(comparator);
    }
}
