/*
 * Normalizes a path through File; on Unix "a//b/" becomes "a/b".
 */
package pathutil;

import java.io.File;

public final class PathUtils {
    public static String normalize(String path) {
        return new File(path).getPath();
    }
}
