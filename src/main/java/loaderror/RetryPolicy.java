package loaderror;

/** How failed loads are retried; the flag says whether the minimum retry count is kept always. */
public class RetryPolicy {
    public final boolean keepMinimumRetries;

    public RetryPolicy(boolean keepMinimumRetries) {
        this.keepMinimumRetries = keepMinimumRetries;
    }
}
