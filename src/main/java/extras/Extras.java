package extras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Extra values handed to a view model factory when it creates a model. */
public abstract class Extras {
    /**
     * A linked map keeps insertion order, so iteration and copies keep the order in which entries
     * were added.
     */
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
