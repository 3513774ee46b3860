package app.controller;

// Sends commands to the service's state; they are delivered when the executor runs.
public class ServiceController {
    public final ServiceState state = new ServiceState();
    public final CommandQueue executor = new CommandQueue();

    // Drops the commands not yet delivered.
    public void release() {
        // Dropped commands never run, so the state keeps its last delivered code.
        executor.pending.clear();
    }

    public ServiceState getState() {
        return state;
    }

    public void sendCommand(ServiceState state, int code, ServiceCommand command) {
        // The code is applied to the state only when the executor runs.
        command.code = code;
        executor.pending.add(command);
    }
}
