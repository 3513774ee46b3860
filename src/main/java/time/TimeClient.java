package time;

/** The network clock: whether it is initialised, under LOCK. */
public final class TimeClient {
    public static final Object LOCK = new Object();
    public static boolean initialized;
}
