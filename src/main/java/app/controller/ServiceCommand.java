package app.controller;

// A command for a state; run when its controller's queue is executed.
public final class ServiceCommand implements Runnable {
    public final ServiceState state;
    public final int kind;
    public int code;

    public ServiceCommand(ServiceState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Overwrites, so after a batch the state holds the last command's code.
        state.lastCode = code;
    }
}
