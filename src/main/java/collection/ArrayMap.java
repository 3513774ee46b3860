/*
 * A HashMap under another name that adds no behaviour.
 */
package collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V> {
}
