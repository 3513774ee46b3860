/*
 * Fetches a list's first or last element.
 */
package app.collect;

import java.util.List;

// List helpers.
public final class CollectionUtil {
    public static Object getFirst(List<?> list, Object defaultValue) {
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    /**
     * There is no empty check, so an empty list makes get(-1) throw.
     */
    public static Object getLast(List<?> list) {
        return list.get(list.size() - 1);
    }
}
