/*
 * Adds the site list and a home site to the loader. Lookups never return null: each falls back to
 * a newly made placeholder Site.
 */
package config;

import com.tornerix.android.tv.bean.Site;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The sites of the config. */
public class VodConfig extends ConfigLoader {
    public final List<Site> sites = new CopyOnWriteArrayList<>();
    public Site home;

    public List<Site> getSites() {
        return sites;
    }

    public Site getHome() {
        return home == null ? new Site("") : home;
    }

    public void init() {
        // Clears the loaded configs and the home site; the sites list itself is kept.
        reset();
        home = null;
    }

    public Site getSite(String key) {
        // Linear scan in which the first site with an equal key wins, so duplicate keys resolve to
        // the earlier entry.
        for (Site site : sites) if (site.key.equals(key)) return site;
        return new Site("");
    }
}
