/*
 * Pairs a cast media URL with its display name; both are fixed at construction.
 */
package cast;

public class CastItem {
    private final String url;
    private final String name;

    public CastItem(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
