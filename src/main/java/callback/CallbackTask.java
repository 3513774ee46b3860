package callback;

import java.util.ArrayList;
import java.util.List;

import media.Message;

/** Runs work for its owner and keeps the messages delivered to it. */
public class CallbackTask {
    public final Object owner;
    /**
     * Kept in delivery order and never cleared here.
     */
    public final List<Message> messages = new ArrayList<>();

    public CallbackTask(Object owner) {
        this.owner = owner;
    }

    public void deliver(Message message) {
        messages.add(message);
    }
}
