/*
 * Read-only list view over an Object array. get casts the stored slot to E, and size is the array
 * length.
 */
package collect;

/**
 * An immutable list over an array.
 */
public class RegularList<E> extends ImmutableList<E> {
    private final Object[] elements;

    /**
     * Package-private, so only factories in this package build it. The array is stored as given,
     * not copied.
     */
    RegularList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
