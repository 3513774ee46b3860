package runtime;

/** A component paired with a session. */
public class Component {
}
