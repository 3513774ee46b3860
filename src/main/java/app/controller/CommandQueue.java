package app.controller;

import java.util.ArrayList;

// Commands sent but not yet delivered.
public final class CommandQueue {
    public final ArrayList<ServiceCommand> pending = new ArrayList<>();

    public void execute() {
        for (ServiceCommand command : pending) command.run();
        // Cleared only after every command ran; if one throws, the whole list stays pending.
        pending.clear();
    }
}
