package shared;

/** The app's own local server: the host it is reached at on the network and its port. */
public class Server {
    public final String host;
    public final int port;

    public Server(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** The server's address, from this device when local, else as the network reaches it. */
    public String getAddress(boolean local) {
        // Always plain HTTP with no trailing slash. When local is true, the host is ignored.
        return "http://" + (local ? "127.0.0.1" : host) + ":" + port;
    }
}
