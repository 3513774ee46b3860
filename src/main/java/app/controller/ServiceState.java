package app.controller;

// A controller's state: the code of the last command delivered to it.
public final class ServiceState {
    /**
     * Stays 0 until a command is delivered.
     */
    public int lastCode;
}
