package app.collection;

import java.util.HashMap;

// A map of objects.
public final class CompactMap extends HashMap<Object, Object> {
}
