package multimap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Gathers values under keys, keeping every value of a key in insertion order. */
public class ListMultimapBuilder {
    public final Map<Object, List<Object>> map;

    public ListMultimapBuilder(int expectedKeys) {
        // expectedKeys is only the initial capacity, not a limit, and a negative value throws. The
        // LinkedHashMap keeps keys in first-insertion order.
        map = new LinkedHashMap<>(expectedKeys);
    }

    public ListMultimapBuilder put(Object key, Object value) {
        List<Object> values = map.get(key);
        // Duplicate values are kept. For example, put(a,1), put(b,2), put(a,3) gives {a=[1,3],
        // b=[2]}.
        if (values == null) map.put(key, values = new ArrayList<>());
        values.add(value);
        return this;
    }
}
