package remote;

import shared.Server;

/** Holds the app's local server. */
public final class ServerHolder {
    /**
     * This is a single static reference for the whole process, and it stays null until set.
     */
    public static Server server;
}
