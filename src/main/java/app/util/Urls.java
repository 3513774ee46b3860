package app.util;

import com.github.catvod.utils.Utils;

/**
 * Builds addresses. The update address stays https://baidu.com/ unless the stored setting
 * "update_url" names another base (a local server in runs and tests).
 */
public final class Urls {
    public static final String UPDATE = "https://baidu.com/";

    /** Swaps the update address's base for the "update_url" setting when one is stored. */
    public static String resolve(String url) {
        String base = Utils.getString("update_url", null);
        // The stored base replaces the whole default prefix, so it must end in "/". Example: a
        // base "X/" turns UPDATE + "a.json" into "X/a.json". Other URLs are returned as given.
        return base == null || !url.startsWith(UPDATE) ? url : base + url.substring(UPDATE.length());
    }

    /** Joins the parts with one slash between each two, then resolves the result. */
    public static String join(String... parts) {
        // parts must not be empty, or parts[0] throws ArrayIndexOutOfBoundsException.
        StringBuilder url = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            String part = parts[i];
            // An empty start counts as no slash, so join("", "b") gives "/b".
            boolean slash = url.length() > 0 && url.charAt(url.length() - 1) == '/';
            // Only one leading slash is dropped, so "a/" with "//b" gives "a//b". Example:
            // join("a/", "/b", "c") gives "a/b/c".
            if (slash && part.startsWith("/")) part = part.substring(1);
            else if (!slash && !part.startsWith("/")) url.append('/');
            url.append(part);
        }
        return resolve(url.toString());
    }
}
