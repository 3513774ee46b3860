package back;

/** Handles a back gesture. */
public interface BackHandler {
}
