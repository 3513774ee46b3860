package profileinstall;

import java.io.Serializable;

/** Told the outcome of a profile install. */
public interface DiagnosticsCallback {
    void logDiagnostic();

    /**
     * data may be any Serializable, including null.
     */
    void onResultReceived(int code, Serializable data);
}
