package extras;

/** Extras that start as a copy of others and take more. */
public final class MutableExtras extends Extras {
    public MutableExtras(Extras initial) {
        // Entries are copied at construction; later changes to initial do not show here, though
        // the values are shared.
        map.putAll(initial.map);
    }
}
