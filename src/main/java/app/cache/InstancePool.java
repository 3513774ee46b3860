package app.cache;

import java.util.ArrayDeque;

// Keeps up to a maximum of released instances for reuse.
public final class InstancePool {
    private final ArrayDeque<Object> pool = new ArrayDeque<>();
    private final int max;

    public InstancePool(int max) {
        this.max = max;
    }

    public Object acquire() {
        // Null when the pool is empty.
        return pool.poll();
    }

    public boolean release(Object instance) {
        // Returns false and drops the instance once max are held; a null instance throws.
        return pool.size() < max && pool.offer(instance);
    }
}
