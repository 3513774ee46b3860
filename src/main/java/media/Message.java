package media;

/** A message sent to a player part: its type and payload. */
public class Message {
    public final int type;
    public final Object payload;

    /**
     * Both fields are final, and the payload may be any object, including null.
     */
    public Message(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
