package loaderror;

/**
 * A load error and how many errors the load has had so far.
 */
public class LoadErrorInfo {
    public final Exception exception;
    public final int errorCount;

    public LoadErrorInfo(Exception exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
