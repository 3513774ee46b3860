package supply;

/**
 * Makes the objects a pool hands out.
 */
public interface ObjectFactory {
    Object create();
}
