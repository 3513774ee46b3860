package app.collection;

import java.util.HashMap;

// A map of objects.
public final class SimpleMap extends HashMap<Object, Object> {
}
