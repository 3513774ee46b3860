/*
 * Wraps one loaded value, fixed at construction; get returns that same reference.
 */
package resource;

/** A loaded resource. */
public class ResourceHolder {
    public final Object value;

    public ResourceHolder(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
