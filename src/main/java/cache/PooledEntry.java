package cache;

/**
 * A plain entry handed out by a pool.
 */
public class PooledEntry {
}
