package app.callbacks;

import java.util.Comparator;

import app.dash.BaseAddress;

// Orders base URLs by priority, lowest first.
public final class KindComparator implements Comparator<Object> {
    public KindComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((BaseAddress) a).priority, ((BaseAddress) b).priority);
    }
}
