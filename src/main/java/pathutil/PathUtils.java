package pathutil;

import java.io.File;

public final class PathUtils {
    // Drops repeated and trailing separators.
    public static String normalize(String path) {
        return new File(path).getPath();
    }
}
