package collect;

import java.util.Comparator;

/**
 * Orders comparable values by their own order.
 */
public class NaturalOrdering implements Comparator<Comparable> {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Comparable a, Comparable b) {
        // Raw compareTo: unlike types throw ClassCastException, and a null a throws
        // NullPointerException.
        return a.compareTo(b);
    }
}
