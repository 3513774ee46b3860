package app.dash;

// A DASH base URL: its service location, priority and weight.
public final class BaseAddress {
    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    /**
     * All four values are stored as given; priority and weight are not range checked.
     */
    public BaseAddress(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }
}
