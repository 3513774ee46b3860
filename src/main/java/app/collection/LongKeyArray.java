package app.collection;

import android.util.LongSparseArray;

// Objects by long key.
public final class LongKeyArray extends LongSparseArray<Object> {
}
