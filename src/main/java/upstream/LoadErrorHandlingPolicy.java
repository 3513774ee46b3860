package upstream;

import java.io.Serializable;

/**
 * Decides how loading reacts to errors; told of results and of its release.
 */
public interface LoadErrorHandlingPolicy {
    /**
     * Gets a code together with a result whose type is left open.
     */
    void onResult(int code, Serializable result);

    void release();
}
