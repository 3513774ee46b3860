package provision;

/** Makes an object on request. */
public interface ObjectSource {
    /**
     * It takes no arguments and returns a plain Object.
     */
    Object create();
}
