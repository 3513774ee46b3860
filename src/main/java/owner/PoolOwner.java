package owner;

/** Owns a pool of reusable objects. */
public interface PoolOwner {
}
