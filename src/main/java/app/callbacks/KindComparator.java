package app.callbacks;

import java.util.Comparator;

import app.dash.BaseAddress;

// Orders base URLs by priority, lowest first, then by service location.
public final class KindComparator implements Comparator<Object> {
    public KindComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        int byPriority = Integer.compare(((BaseAddress) a).priority, ((BaseAddress) b).priority);
        // Equal priorities are ordered by location, which must then be non-null on the first.
        return byPriority != 0 ? byPriority : ((BaseAddress) a).serviceLocation.compareTo(((BaseAddress) b).serviceLocation);
    }
}
