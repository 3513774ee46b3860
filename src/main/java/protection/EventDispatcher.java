package protection;

/** Hands the events of protected sessions to their listeners. */
public class EventDispatcher {
}
