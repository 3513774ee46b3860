package collect;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * Keys in sorted order, each with its values in the order they were put.
 */
public class ListMultimap<K, V> {
    private final TreeMap<K, List<V>> map;

    public ListMultimap(Comparator<? super K> comparator) {
        map = new TreeMap<>(comparator);
    }

    public void put(K key, V value) {
        // Duplicate values are kept. Keys that the comparator calls equal share one list.
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** Every value, by key order. */
    public List<V> values() {
        // A new list each call; e.g. with natural order, puts (b,1), (a,2), (b,3) give [2, 1, 3].
        List<V> values = new ArrayList<>();
        for (List<V> list : map.values()) {
            values.addAll(list);
        }
        return values;
    }
}
