package logging;

import java.util.logging.Level;

/**
 * Logs messages with a level.
 */
public interface LevelLogger {
    void log(Level level, String message);

    /**
     * Like log, with a throwable attached.
     */
    void logThrowable(Level level, String message, Throwable throwable);
}
