package loader;

/**
 * A request a Dispatcher hands to a ResultListener.
 */
public class Request {
}
